#!/bin/bash
# Stand-in server setup: makes (once) the stand-in's self-signed key, whose certificate names every
# host in hosts.txt, and a trust store holding that certificate; writes a hosts file that sends those
# hosts, localhost and this machine's name to the stand-in's loopback address.
# The app's JVM gets -Djdk.net.hosts.file=<out>/hosts -Djavax.net.ssl.trustStore=<out>/truststore.p12.
# Usage: tls.sh <out dir> [loopback address, default 127.0.0.1]
set -euo pipefail
OUT=$1; ADDR=${2:-127.0.0.1}; HERE=$(cd "$(dirname "$0")" && pwd)
HOSTS="localhost $(hostname) $(grep -v '^#' "$HERE/hosts.txt" | tr '\n' ' ')"
mkdir -p "$OUT"
if [ ! -f "$OUT/truststore.p12" ] || [ "$HERE/hosts.txt" -nt "$OUT/truststore.p12" ]; then
  rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt"
  SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext "SAN=${SAN%,}" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/server.crt"
  keytool -importcert -noprompt -alias stub -file "$OUT/server.crt" -keystore "$OUT/truststore.p12" \
    -storetype PKCS12 -storepass changeit
fi
for h in $HOSTS; do echo "$ADDR $h"; done > "$OUT/hosts"
