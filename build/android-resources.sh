#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and runs
# Debian's aapt once: it makes every R (app, com.dalmeto.base, com.lz.commonlibrary and each AAR
# package) and the resource apk that Robolectric reads. Installs aapt with apt when it is missing.
set -euo pipefail
base=$1
target=$2
fwres=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fwres" ]; then
    log=$(mktemp)
    if ! { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip; } >"$log" 2>&1; then
        cat "$log"; exit 1
    fi
fi
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android"
res_args=()
packages=com.dalmeto.base:com.lz.commonlibrary
for scope in compile runtime test; do
    [ -d "$target/aars/$scope" ] || continue
    for aar in "$target/aars/$scope"/*.aar; do
        dir="$target/aars/unpacked/$(basename "$aar" .aar)"
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # exit 11: a jar with nothing but its manifest
            [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" || [ $? -eq 11 ]; }
        done
        rm -f "$out/META-INF/MANIFEST.MF"
        if [ "$scope" != test ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            [ -n "$pkg" ] && packages="$packages:$pkg"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.obvovex.nursing
PROPS
