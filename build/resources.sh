#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (target/aar-*.txt), puts their classes on the class path,
# runs Debian's aapt over src/main/res and the AARs' res, writes the R classes and
# Robolectric's test_config.properties. Called by pom.xml in generate-sources.
set -euo pipefail
framework="$1"
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/r-symbols"

list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }

# unpack <aar> <classes dir>: classes.jar and libs/*.jar into the class dir; res fixed for aapt 1
unpack() {
    local aar="$1" dest="$2" dir="$t/aars/$(basename "$1" .aar)"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
        done
        # aapt 1 rejects two aapt2 spellings
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
        fi
        touch "$dir/.done"
    fi
    echo "$dir"
}

main=$(list "$t/aar-main.txt")
dirs=()
for aar in $main; do dirs+=("$(unpack "$aar" "$t/classes")"); done
for aar in $(list "$t/aar-test.txt"); do
    grep -qxF "$aar" <<< "$main" || unpack "$aar" "$t/test-classes" > /dev/null
done

args=()
for d in "${dirs[@]}"; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
    -I "$framework" -J "$t/generated-sources/r" --custom-package com.solrenia.seach \
    --output-text-symbols "$t/r-symbols" -F "$t/resources.ap_"

# Each AAR's classes read their own R; the ad and dialog modules read the app's ids under their names
python3 "$root/build/rclasses.py" "$t/r-symbols/R.txt" "$t/generated-sources/r" "${dirs[@]}"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.solrenia.seach
PROPS
