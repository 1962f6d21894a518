#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes, link the app's and the AARs'
# resources with Debian's aapt into R.java (com.belrovio and every package the code names), and
# tell Robolectric where the linked resources are.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/unpacked" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=(butterknife com.stylish.font.free)
for dir in aars aars-test; do
  dest=$T/classes; [ $dir = aars-test ] && dest=$T/test-classes
  for aar in "$T/$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); u=$T/unpacked/$name
    [ $dir = aars-test ] && [ -e "$T/aars/$name.aar" ] && continue
    if [ ! -d "$u" ]; then
      mkdir -p "$u" && unzip -qo "$aar" -d "$u"
      # aapt v1 rejects a format on an attribute that the framework already defines.
      find "$u/res" -path '*/values*/*.xml' -exec sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr [^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' {} + 2>/dev/null || true
    fi
    for jar in "$u/classes.jar" "$u"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'; done
    [ $dir = aars ] || continue
    [ -d "$u/res" ] && [ -n "$(ls -A "$u/res")" ] && res+=(-S "$u/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1)")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.belrovio$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" -A "$B/src/main/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.belrovio
PROPS
