#!/usr/bin/env python3
"""Writes an R class for each AAR (its own symbols, with the ids aapt gave the app) and
the two module R classes that share the app's ids. Args: app R.txt, output dir, AAR dirs."""
import os, re, sys

app_txt, out, aars = sys.argv[1], sys.argv[2], sys.argv[3:]

def symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table

def write(package, table, names):
    types = {}
    for kind, name in names:
        types.setdefault(kind, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("    public static final class %s {" % kind)
        for name in types[kind]:
            jtype, value = table[(kind, name)]
            if jtype == "int[]":
                value = "new int[] " + value
            lines.append("        public static %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(out, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")

app = symbols(app_txt)
for package in ("com.tellalor.ad", "com.hd.whale.common"):
    write(package, app, list(app))
packages = {}
for aar in aars:
    txt = os.path.join(aar, "R.txt")
    if os.path.isfile(txt) and os.path.getsize(txt):
        package = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
        packages.setdefault(package, {}).update((k, None) for k in symbols(txt) if k in app)
for package, names in packages.items():
    write(package, app, list(names))
