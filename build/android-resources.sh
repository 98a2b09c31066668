#!/bin/sh
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths, and
# runs Debian's aapt over the app's and the AARs' resources: R.java for every package, the resource
# apk and the config that tells Robolectric where they are.
# Usage: sh build/android-resources.sh <framework-res.apk>
set -e
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
framework=$1
res_args=""
packages=""
rm -rf "$target/aars/unpacked" "$target/assets"
mkdir -p "$target/classes" "$target/test-classes" "$target/assets" "$target/generated-sources/r"

for scope in compile test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aars/unpacked/$scope/$(basename "$aar" .aar)
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$classes" && jar xf "$jar")
        done
        [ "$scope" = compile ] || continue
        if [ -d "$dir/res" ]; then
            res_args="$res_args -S $dir/res"
        fi
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
        if [ -d "$dir/assets" ]; then
            cp -r "$dir/assets/." "$target/assets/"
        fi
    done
done
if [ -d src/main/assets ]; then
    cp -r src/main/assets/. "$target/assets/"
fi

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$framework" \
    -A "$target/assets" \
    -S src/main/res $res_args \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cytetra.skyfilter.skyphoto.editor.skyphotoeditor
EOF
