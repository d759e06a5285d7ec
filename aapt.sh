#!/usr/bin/env bash
# Compiles the app's and each aar's resources with Debian's aapt, makes the R classes and unpacks each
# aar's classes into target/classes (the tests' aars into target/test-classes). Run by Maven in
# generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for aar in $t/aar-test/*.aar; do
  unzip -p "$aar" classes.jar > $t/aar-test/classes.jar && unzip -q -o $t/aar-test/classes.jar -d $t/test-classes
done
res=() packages=()
for aar in $t/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
