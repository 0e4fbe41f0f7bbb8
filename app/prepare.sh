#!/bin/bash
# Copies the sources, less those named in excluded.txt, and the stand-ins under ../stubs/*/ to target/src-build; then builds R (app and AAR
# packages) and the resource package that Robolectric reads, with Debian's aapt.
set -e
T=target; L=../android-libs/target/aar
rm -rf $T/src-build; mkdir -p $T/src-build $T/generated-sources/r $T/res $T/test-classes/com/android/tools
cp -r src/main/java/. $T/src-build/
for s in ../stubs/*/; do [ -d "$s" ] && cp -r "$s". $T/src-build/; done
grep -v '^\s*\(#\|$\)' excluded.txt | while read -r f; do rm -f "$T/src-build/$f"; done
S=(); P=()
for d in $L/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && P+=("$pkg")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/res/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torranix.wastelogicsprinterapp\n' \
  "$PWD/$T/res/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
