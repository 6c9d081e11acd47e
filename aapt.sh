#!/bin/sh
# Unpacks the AARs that Maven fetched: their classes into classes/, their res/ linked with ours by aapt
# into resources.ap_ with R generated; tells Robolectric where those are. $1 is the build folder.
set -e
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=""; PKGS=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$a")
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "$d/classes.jar")
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && [ -n "$p" ] && PKGS="$PKGS:$p"
done
# emojicon/* import their own package's R
PKGS="$PKGS:com.elritix.bumblebeeapp.emojicon"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  --extra-packages ${PKGS#:} -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.elritix.bumblebeeapp
P
# the pom excludes the first commit's hand-written B/R.java, and that exclude also hits the generated
# com/elritix/bumblebeeapp/R.java: compile the generated one here into classes/ (javac finds it there)
javac -nowarn --release 8 -d $T/classes $T/generated-sources/r/com/elritix/bumblebeeapp/R.java
