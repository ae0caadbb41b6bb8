#!/bin/sh
# Run by the pom: unpacks the AARs' classes into target/classes, makes R and target/res.apk with
# Debian's aapt from the app's and the AARs' res, and points Robolectric at them.
set -e
T=$PWD/target
S=
P=
mkdir -p "$T/classes" "$T/r" "$T/test-classes/com/android/tools"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  mkdir -p "$d" && (cd "$d" && jar xf "$a") && (cd "$T/classes" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] || continue
  # aapt1 reads only the long form of an id item
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J "$T/r" -F "$T/res.apk"
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$T/res.apk" \
  > "$T/test-classes/com/android/tools/test_config.properties"
