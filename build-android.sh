#!/usr/bin/env bash
# Unpacks android-libs.txt (Maven repository $1) into target/classes and links all resources with aapt2.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aar" "$T/classes/com/android/tools"
libs=() pkgs=()
while IFS=: read -r g a v p; do
  f=$1/${g//.//}/$a/$v/$a-$v.${p:-aar}
  [ -f "$f" ] || mvn -q dependency:get -Dartifact="$g:$a:$v:${p:-aar}" -Dtransitive=false
  [ "$p" = jar ] && { (cd "$T/classes" && jar xf "$f"); continue; }
  d=$T/aar/$a
  mkdir -p "$d" && (cd "$d" && jar xf "$f") && (cd "$T/classes" && jar xf "$d/classes.jar")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$d.zip" && libs+=(-R "$d.zip")
done < android-libs.txt
aapt2 compile --dir src/main/res -o "$T/aar/app.zip"
aapt2 link -o "$T/app.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --java "$T/generated-sources/r" "${libs[@]}" -R "$T/aar/app.zip"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=apps.healthcare.vibesdaily\n' \
  "$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
