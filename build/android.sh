#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources after the
# dependency plugin has copied the AARs to target/aars/<scope>/:
#  1. unpack each AAR and put its classes on the class path (compile/runtime into target/classes,
#     test scope into target/test-classes);
#  2. compile src/main/res and the libraries' res/ with Debian's aapt into the R classes and the
#     resources package (target/resources.ap_, assets included);
#  3. point Robolectric at the manifest and the resources package.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

for scope in compile runtime test; do
  [ -d "$T/aars/$scope" ] || continue
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T"/aars/"$scope"/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    [ -f "$dir/.unpacked" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
    done
    [ "$scope" = test ] && rm -rf "$dir/res" "$dir/AndroidManifest.xml"
    touch "$dir/.unpacked"
  done
done

res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cyrarix.beatlemusicplayer
PROPS
