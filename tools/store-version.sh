#!/bin/bash
# Runs the store version fetcher (model/PlayStoreVersionFetcher) against the stand-in server:
# prints the "Current Version" of stubs/server/data/play.google.com/store/apps/details.html.
set -euo pipefail
cd "$(dirname "$0")/.."
ADDR=127.0.0.1
mvn -B -q process-test-resources dependency:build-classpath -Dmdep.outputFile=target/runtime.classpath -Dmdep.includeScope=runtime
java stubs/server/StubServer.java stubs/server/data target/stub "$ADDR" > target/stub/store-version.log 2>&1 &
SERVER=$!; trap 'kill $SERVER' EXIT
until grep -q 'stub server ready' target/stub/store-version.log; do sleep 0.2; done
java -Djdk.net.hosts.file=target/stub/hosts -Djavax.net.ssl.trustStore=target/stub/truststore.p12 \
  -Djavax.net.ssl.trustStorePassword=changeit -cp "target/classes:$(cat target/runtime.classpath)" \
  com.norbelor.ndmaalert.model.PlayStoreVersionFetcher
