#!/usr/bin/env bash
# The resource step of the Maven build (exec-maven-plugin, generate-sources).
# Takes each AAR in $BUILD/aars: its classes.jar into $BUILD/classes (both compilers and the tests
# see them there), its res/ into $BUILD/aar-res/<name>; then Debian's aapt links the app's
# resources with theirs against framework-res.apk, writing R.java for im.zuber.app and each
# library package, and the resource apk that Robolectric loads (test_config.properties).
set -euo pipefail
BUILD=$1
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$ROOT/src/main/AndroidManifest.xml
mkdir -p "$BUILD/classes" "$BUILD/aar-res" "$BUILD/generated-sources/r" "$BUILD/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$BUILD"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$BUILD/aar-res/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$BUILD/classes"
    # aapt 0.2 refuses <id name="..."/> in values files; the same entries as <item type="id">.
    # It also refuses a format on a redefined android: attribute, and a forward @id in a layout.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$ROOT/src/main/res" -A "$ROOT/src/main/assets" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I "$FRAMEWORK" -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BUILD/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=im.zuber.app
PROPS
