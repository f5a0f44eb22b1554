#!/usr/bin/env bash
# Builds the app with Capacitor and its AARs, then runs the tests under Robolectric.
set -e
npm ci
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
cap=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/classes target/gen target/src
for a in target/aar/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
    [ -d $d/res ] && res="$res -S $d/res"
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
find target/aar -path '*/res/values*/*.xml' -exec sed -i 's/<id /<item type="id" /g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar \
    $res -S $cap/res -A src/main/assets -A $cap/assets -F target/app.ap_ -J target/gen \
    --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
cp -r src/main/java/. $cap/java/. target/gen/. target/src
mvn test "$@"
