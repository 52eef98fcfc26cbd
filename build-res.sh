#!/usr/bin/env bash
# Unpacks the AAR dependencies' classes onto the class paths and compiles the app's resources,
# with each AAR's, into target/resources.ap_ and com.garrafen.R (plus each AAR package's R).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar/x
res=() packages=()
for aar in $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar) dir=$t/aar/x/$name out=$t/test-classes
    [ -e "$t/aar/main/$name.aar" ] && out=$t/classes
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ "$out" = $t/classes ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
