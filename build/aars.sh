#!/usr/bin/env bash
# Called by the pom in generate-sources. Maven copies the AARs to target/aar/{main,test} but puts
# none on a class path: this unpacks each one, puts its classes into target/classes (test-only
# AARs into target/test-classes), and compiles the app's resources with the libraries' ones by
# aapt into target/resources.ap_, with the R classes in target/generated-sources/aapt.
set -euo pipefail
aapt=$1
framework=$2
t=target
gen=$t/generated-sources/aapt
rm -rf "$t/aar/x" "$gen"
mkdir -p "$t/classes" "$t/test-classes" "$t/aar/x" "$gen"
res=()
pkgs=()
for kind in main test; do
    out=$t/classes
    [ "$kind" = test ] && out=$t/test-classes
    for aar in "$t/aar/$kind"/*.aar; do
        dir=$t/aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
        done
        if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res+=(-S "$dir/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -A src/main/assets --custom-package com.beldetec.wnzj.res \
    --extra-packages "$extra" -J "$gen" -F "$t/resources.ap_"
# com.beldetec.wnzj.R extends the R that aapt writes.
sed -i 's/^public final class R {/public class R {/' "$gen/com/beldetec/wnzj/res/R.java"
# Robolectric reads this to find the manifest and the compiled resources.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.beldetec.wnzj
EOF
