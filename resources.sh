#!/usr/bin/env bash
# Unpacks the libraries' aars (Maven puts none on the classpath) and compiles the resources with Debian's aapt.
set -e
cd target; rm -rf aar r; mkdir -p aar r classes/com/android/tools
for a in aars/*.aar; do
  d=aar/$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  sed -i 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|' $d/res/values/values.xml 2>/dev/null || true
  [ -d $d/res ] && res+=" -S $d/res"
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# pins the numbers that R.java gives the app's own resources
R=../src/main/res; ids=$(grep -ho '@id/\w*' $R/layout/* | cut -c5- | sort -u); mkdir -p pins/values
{ echo '<resources>'; printf '<item type="id" name="%s"/>\n' $ids
  awk -v n=" $(echo $(ls $R/drawable $R/layout | sed 's/\..*//') $ids) " '/ class /{t=$5} index(n, " "$5" ") {printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, $5, $7}' \
  ../src/main/java/com/teldalio/ustvnow360/R.java; echo '</resources>'; } > pins/values/public.xml
M=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $M -S $R -S pins $res -I /usr/share/android-framework-res/framework-res.apk \
  -J r -F resources.ap_ --extra-packages ${pkgs#:}
rm r/com/teldalio/ustvnow360/R.java
printf "android_merged_manifest=$M\nandroid_resource_apk=$PWD/resources.ap_\nandroid_custom_package=com.teldalio.ustvnow360\n" \
  > classes/com/android/tools/test_config.properties
