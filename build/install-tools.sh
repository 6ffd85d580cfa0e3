#!/usr/bin/env bash
# Installs the Debian tools the build runs: aapt, the framework resources it links against, unzip.
set -euo pipefail
if command -v aapt > /dev/null && command -v unzip > /dev/null \
        && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
    exit 0
fi
sudo=""
[ "$(id -u)" -eq 0 ] || sudo=sudo
$sudo apt-get update -qq
DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq aapt android-framework-res unzip
