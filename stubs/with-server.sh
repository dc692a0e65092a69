#!/usr/bin/env bash
# Runs the given command with the stand-in server (stubs/StubServer.java) up on 127.0.0.1:443, then
# stops it. The first run makes a self-signed certificate for portal.example and campus.example in
# stubs/.work: server.p12 for the server, trust.p12 for the app's JVM (pom.xml hands it to the tests).
# Registrations are stored in stubs/.work/pendaftar.txt.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
work="$here/.work"
mkdir -p "$work"
if [ ! -f "$work/trust.p12" ]; then
  rm -f "$work/server.p12" "$work/server.cer"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal.example \
    -ext SAN=dns:portal.example,dns:campus.example -storetype PKCS12 -keystore "$work/server.p12" -storepass changeit
  keytool -exportcert -rfc -alias stub -keystore "$work/server.p12" -storepass changeit -file "$work/server.cer"
  keytool -importcert -noprompt -alias stub -file "$work/server.cer" -storetype PKCS12 \
    -keystore "$work/trust.p12" -storepass changeit
fi
java "$here/StubServer.java" "$here" "$work/server.p12" changeit "$work/pendaftar.txt" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 1 150); do
  kill -0 "$server" 2>/dev/null || { echo "stand-in server did not start" >&2; exit 1; }
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
  sleep 0.2
done
"$@"
