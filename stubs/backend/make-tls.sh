#!/usr/bin/env bash
# Part of the backend stand-in (stubs/backend): makes its self-signed certificate and the files
# that point the app's JVM at it, for every https host that the app's code names.
#   server.p12      the server's key and certificate (SAN = every host)
#   truststore.p12  that certificate alone, for -Djavax.net.ssl.trustStore
#   hosts           each host -> 127.0.0.1, for -Djdk.net.hosts.file
# Usage: make-tls.sh OUT_DIR KEYTOOL PASSWORD SOURCE_DIR
set -euo pipefail
OUT="$1"; KEYTOOL="$2"; PASS="$3"; SRC="$4"
HOSTS=$(grep -rhoE '"https://[^/"]+' "$SRC" | sed 's#"https://##' | sort -u)
WANT="$(cksum < "$0") $(echo $HOSTS)"
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$WANT" ]; then exit 0; fi
rm -rf "$OUT"; mkdir -p "$OUT"
san="ip:127.0.0.1,dns:localhost"
for h in $HOSTS; do san="$san,dns:$h"; done
"$KEYTOOL" -genkeypair -alias backend -keyalg RSA -keysize 2048 -sigalg SHA256withRSA -validity 3650 \
  -dname "CN=backend stand-in" -ext "SAN=$san" \
  -keystore "$OUT/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
"$KEYTOOL" -exportcert -rfc -alias backend -keystore "$OUT/server.p12" -storetype PKCS12 \
  -storepass "$PASS" -file "$OUT/server.crt"
"$KEYTOOL" -importcert -noprompt -alias backend -file "$OUT/server.crt" \
  -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass "$PASS"
{ echo "127.0.0.1 localhost"; for h in $HOSTS; do echo "127.0.0.1 $h"; done; } > "$OUT/hosts"
echo "$WANT" > "$OUT/stamp"
echo "[tls] $OUT: $(echo $HOSTS | wc -w) hosts"
