#!/usr/bin/env bash
# Fetches the Android libraries of android-libs.txt (no transitive resolution), unpacks their
# classes into target/classes and links their resources and the app's with aapt2, writing R.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
M2=$1
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
libs=() pkgs=()
while IFS=: read -r g a v p; do
  f=$M2/${g//.//}/$a/$v/$a-$v.$p
  [ -f "$f" ] || mvn -q dependency:get -Dartifact="$g:$a:$v:$p" -Dtransitive=false
  if [ "$p" = jar ]; then (cd "$T/classes" && jar xf "$f"); continue; fi
  d=$T/aar/$a
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  (cd "$T/classes" && jar xf "$d/classes.jar")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$d.zip"
    libs+=(-R "$d.zip")
  fi
done < android-libs.txt
aapt2 compile --dir src/main/res -o "$T/aar/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o "$T/app.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay \
  --extra-packages "$extra" --java "$T/generated-sources/r" "${libs[@]}" -R "$T/aar/app.zip"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=apps.healthcare.vibesdaily
PROPS
