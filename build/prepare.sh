#!/usr/bin/env bash
# generate-sources step of the Maven build: resources and R classes (build/res.py), the stand-in native
# library (stubs/jni), and the source tree that is compiled: src/main/java less the files listed in build/not-built/, stubs/
# and the generated R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 build/res.py
mkdir -p target/jni
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o target/jni/libbigger_as.so stubs/jni/bigger_as.c
bash stubs/server/prepare.sh
rm -rf target/built-src && mkdir -p target/built-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | { grep -vxFf <(cat ../../../build/not-built/*.txt | sed '/^#/d;/^$/d') || true; } \
  | xargs -r cp --parents -t ../../../target/built-src)
(cd stubs/java && cp -r --parents . ../../target/built-src)
cp -r target/gen-r/. target/built-src/
find target/built-src -name R.txt -delete
