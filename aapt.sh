#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar: the classes of its classes.jar go to
# target/classes (Maven puts no AAR on a class path), its res/ to aapt. Then Debian's aapt, against
# framework-res.apk, writes R for the app and for each library that has resources (not
# androidx.cardview, whose R.java is a source file) and target/resources.apk, the resource package
# that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
res=(-S "$base/src/main/res")
extra=()
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
        unzip -q -o "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes"
        # aapt 1 reads no <id name="x"/> tags: write them as <item type="id" name="x"/>
        [ -d "$d/res/values" ] && sed -i 's|<id name=|<item type="id" name=|' "$d"/res/values/*.xml
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then extra+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.apk" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")"
