#!/bin/bash
# Unpacks each AAR: classes into target/classes, res/ and manifest kept under target/aar/<name>/.
set -e
cd target
mkdir -p classes
for f in aar/*.aar; do
  d=aar/$(basename $f .aar); rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f))
  [ -f $d/classes.jar ] && (cd classes && unzip -qo ../$d/classes.jar)
  [ -d $d/res ] && find $d/res -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
done
true
