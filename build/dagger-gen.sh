#!/bin/bash
# Dagger's component is generated, not checked in: after Kotlin and javac have compiled the tree,
# run dagger-compiler and dagger-android-processor (javac -proc:only) over the compiled component
# and every compiled module and injectable class (provider factories, members injectors and the
# @ContributesAndroidInjector subcomponents); the output goes to
# target/generated-sources/dagger and is compiled by a later step together with build/late.txt.
# $1 = project dir, $2 = processor path, $3 = compile class path
set -uo pipefail
B="$1"; PROC="$2"; CP="$3"; T="$B/target"; OUT="$T/generated-sources/dagger"; SRC="$T/src-filtered"
# Classes compiled from the previous run's output go first (not those of checked-in copies): on the class path they would stop Dagger from
# generating them again, and the late compile step then removes them as stale.
[ -d "$OUT" ] && (cd "$OUT" && find . -name '*.java') | while read -r g; do
  g=${g#./}; [ -f "$SRC/$g" ] || [ -f "$SRC/${g%.java}.kt" ] && continue
  rm -f "$T/classes/${g%.java}.class" "$T/classes/${g%.java}"\$*.class
done
rm -rf "$OUT" "$T/dagger-proc"; mkdir -p "$OUT" "$T/dagger-proc"
COMPONENT=com.veltaren.android.di.UfgAppComponent
[ -f "$T/classes/${COMPONENT//.//}.class" ] || { echo "dagger-gen: $COMPONENT not compiled, nothing to generate"; exit 0; }
names=("$COMPONENT")
while read -r f; do
  pkg=$(sed -nE 's/^package ([A-Za-z0-9_.]+).*/\1/p' "$f" | head -1)
  for c in $(sed -nE 's/^((public|internal|abstract|open|final|data|sealed) )*(class|interface|object) ([A-Za-z0-9_]+).*/\4/p' "$f"); do
    [ -f "$T/classes/${pkg//.//}/$c.class" ] && names+=("$pkg.$c")
  done
done < <(grep -rlE --include=*.kt --include=*.java '@Module|@ContributesAndroidInjector|@Inject' "$SRC")
echo "dagger-gen: processing ${#names[@]} classes"
javac -proc:only -implicit:none -nowarn -processorpath "$PROC" -cp "$T/classes:$CP" -s "$OUT" -d "$T/dagger-proc" \
  -Adagger.fastInit=enabled "${names[@]}" || exit 1
# One copy of each generated class: where the tree already has it checked in, that copy is built.
(cd "$OUT" && find . -name '*.java') | while read -r g; do
  g=${g#./}
  [ -f "$SRC/$g" ] || [ -f "$SRC/${g%.java}.kt" ] && rm -f "$OUT/$g"
done
exit 0
