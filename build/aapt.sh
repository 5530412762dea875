#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aar (classes into target/classes, resources beside them),
# then has aapt make R for the app and for every library package from the merged resources.
set -e
mkdir -p target/generated-sources/r target/classes/com/android/tools
res=(-S src/main/res)
pkgs=(valvinex.exitad com.norretor.commons com.norretor.runtimepermission net.valvinex.support.ui.rate app.vpnclient.feedback)
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J target/generated-sources/r -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > target/classes/com/android/tools/test_config.properties
