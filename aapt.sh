#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources), after maven-dependency-plugin copied every
# AAR of the build (test scope included) to target/aar:
# 1. puts each AAR's classes.jar into target/classes, where javac and surefire see it;
# 2. has aapt compile src/main/res plus the AARs' res/ into target/launcher_lite.ap_ (the resource
#    apk Robolectric loads) and write R.java for the app, for its framework, account and chat
#    packages, and for each AAR package with an R.txt.
set -eu
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
ASSETS="" RES="-S src/main/res" PKGS="com.brarofen.nirvana:com.brarofen.account:com.brarofen.chat"
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -q -o "$aar" -d "$d"
  unzip -q -o "$d/classes.jar" -d target/classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS -I $FW \
  -J target/generated-sources/r -F target/launcher_lite.ap_ --extra-packages "$PKGS"
