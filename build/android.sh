#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars onto the class paths, links the app's and the
# libraries' resources with aapt2 into target/res.apk with their R classes, and points
# Robolectric at them.
set -euo pipefail
T="$PWD/target"
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/test-classes/com/android/tools"
links=() packages=()
for aar in "$T"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
    dir="$T/aar/$name" out="$T/classes"
    [ "$scope" = test ] && out="$T/test-classes"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
        links+=(-R "$T/res/$name.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    -o "$T/res.apk" --java "$T/generated-sources/r" --auto-add-overlay "${links[@]}" -R "$T/res/app.zip" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=welnera.tj.rukyrgyzphrasebook
EOF
