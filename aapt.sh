#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that it copied to target/aar (their classes
# into target/classes, so they are on every class path), then links the app's and the AARs'
# resources with Debian's aapt into R.java for each package and target/resources.ap_, the
# resource apk that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -e
cd target
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
