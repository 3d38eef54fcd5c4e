#!/usr/bin/env bash
# Explodes the AARs that Maven copied into target/aar, puts their classes on the class path and
# runs Debian's aapt to make R for the app and for each library. Usage: android-resources.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
res=() packages=()
for scope in main test; do
    classes=target/classes
    if [ "$scope" = test ]; then classes=target/test-classes; fi
    mkdir -p "$classes"
    for aar in target/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            (cd "$dir" && jar xf "../$(basename "$aar")")
            # aapt v1 stops on <id name="x"/> in values; the same id as an item is what it reads.
            find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then (cd "$classes" && jar xf "$OLDPWD/$jar"); fi
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            if [ -n "$pkg" ]; then packages+=("$pkg"); fi
        fi
    done
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" ${extra:+--extra-packages "$extra"} -I "$framework" \
    -A src/main/assets -F target/resources.ap_
