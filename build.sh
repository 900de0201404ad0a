#!/bin/sh
# Compiles the resources with Debian's aapt at R's ids, then runs the tests in Robolectric.
set -e
mkdir -p target/res/values target/test-classes
awk 'BEGIN{print "<resources>"}/ class /{t=$5}/ int /{n=$5;if(t=="style")gsub("_",".",n);if(t=="id")print "<item type=\"id\" name=\""n"\"/>";print "<public type=\""t"\" name=\""n"\" id=\""substr($7,1,10)"\"/>"}END{print "</resources>"}' src/main/java/com/dalmelin/app/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
mvn -B -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
cd target
jar xf monitor-1.8.0.aar classes.jar
cd test-classes
jar xf ../classes.jar
cd ../..
mvn -B test
