#!/usr/bin/env bash
# Fetches android-libs.txt (no transitive resolution) from the Maven repository $1, unpacks the
# classes into target/classes, and links every library's resources and the app's with aapt2.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools"
libs=() pkgs=()
while IFS=: read -r g a v p; do
  p=${p:-aar}
  f=$1/${g//.//}/$a/$v/$a-$v.$p
  [ -f "$f" ] || mvn -q dependency:get -Dartifact="$g:$a:$v:$p" -Dtransitive=false
  if [ "$p" = jar ]; then (cd "$T/classes" && jar xf "$f"); continue; fi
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
