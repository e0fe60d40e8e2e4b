#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar/{main,test}, compiles the app's and the AARs' resources with Debian's aapt into R
# classes and a resource APK, and writes the config Robolectric reads to find them.
# Arguments: target folder, app package, library packages whose R the code imports (colon
# separated), and "package/type" pairs whose nested R class a top-level R$type source file stands for.
set -euo pipefail
target=$1 app=$2 rpackages=$3 kept=$4
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android"

res_args=() packages=()
for scope in main test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$work/$scope/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        [ "$scope" = main ] || continue
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt 1 reads neither <id name=".."/>, android:lStar, a format on android: attrs,
            # v30+ folders nor @id/ ahead of its @+id/ in layouts
            find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\b.*' -exec rm -rf {} +
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
            res_args+=(-S "$dir/res")
        fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]:-}")
extra=${extra:+$extra:}$rpackages
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/android/resources.ap_"

# A top-level R$type source file has the binary name of the nested class: drop the nested one
for pair in $kept; do
    r=$target/generated-sources/r/$(echo "${pair%/*}" | tr . /)/R.java
    [ -f "$r" ] && python3 - "$r" "${pair#*/}" <<'EOF'
import re, sys
path, kind = sys.argv[1], sys.argv[2]
text = open(path).read()
text = re.sub(r"\n    public static final class %s \{.*?\n    \}\n" % kind, "\n", text, flags=re.S)
open(path, "w").write(text)
EOF
done

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/android/resources.ap_
android_custom_package=$app
EOF
