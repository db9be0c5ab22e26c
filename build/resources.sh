#!/usr/bin/env bash
# Copies the sources in the build (src/main/java and stubs/src/main/java, less build/excluded.txt)
# to target/app-src, then links app and library resources with aapt: R classes for every package,
# and the resource apk for Robolectric.
set -euo pipefail
t=$PWD/target; res=(-S src/main/res); pk=(com.common)
rm -rf $t/app-src; mkdir -p $t/classes $t/generated-sources/r $t/app-src
ex=$(sed 's/#.*//; s/[[:space:]]*$//' build/excluded.txt | grep . | sed 's/[.]/\\./g; s/^/^/' || true)
for s in src/main/java stubs/src/main/java; do
  [ -d $s ] || continue
  (cd $s && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
    | { if [ -n "$ex" ]; then grep -v -f <(echo "$ex") || true; else cat; fi; } | xargs -r cp -p --parents -t $t/app-src)
done
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  # aapt reads ids as <item type="id"/>, not the newer <id/> tag
  [ -d "$d/res" ] && { sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values*/*.xml 2>/dev/null || true; res+=(-S "$d/res"); }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pk[*]}")"
# com/aliyun/alink/router/R.java is the app's own hand-written R for that package
rm -rf $t/generated-sources/r/com/aliyun/alink/router
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velririo.hiveview
P
