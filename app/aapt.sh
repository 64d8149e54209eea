#!/usr/bin/env bash
# aapt (v1, Debian package `aapt`) against the API 29 framework (package `android-framework-res`):
# R.java for the app package and for every library package that has resources (classes in the
# AARs read their own R at run time), and the resource APK that Robolectric loads
# (app/src/test/config/com/android/tools/test_config.properties points at it).
# usage: aapt.sh <app-basedir> <app-build-dir> <exploded-aars-dir> <framework-res.apk>
set -euo pipefail
base=$1 target=$2 aars=$3 framework=$4
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"

res_args=(-S "$base/src/main/res")
pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] || continue
  res_args+=(-S "${dir}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
done

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" --extra-packages "$(IFS=:; echo "com.andrefrsousa.tools.activitymanager:${pkgs[*]}")" \
  -F "$target/resources.ap_"
