#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes into target/classes, packages all resources with Debian's aapt into
# target/resources.ap_ (the APK Robolectric reads), compiles the libraries' R classes and writes
# Robolectric's test_config.properties. The app's own R is the committed src/main/java/.../R.java.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$T/generated-sources/aapt"
mkdir -p "$T/generated-sources/aapt"
packages=()
resdirs=()
for aar in $(ls "$T"/aar/*/*.aar | sort); do
    d=$(dirname "$aar")
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then
        # aapt v1 does not know two forms that aapt2 writes into library resources.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        resdirs+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resdirs[@]}" -A src/main/assets --extra-packages "$extra" \
    -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
rm -rf "$T/generated-sources/aapt/com/tds/android/demo"
javac -nowarn -d "$T/classes" $(find "$T/generated-sources/aapt" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.tds.android.demo
PROPS
