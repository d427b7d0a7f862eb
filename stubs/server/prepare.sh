#!/usr/bin/env bash
# Stands in for DNS and the certificates of the app's servers (hosts under .example), for the replacement
# server (stubs/server/java/server/AppServer.java). Writes into target/server:
# - hosts: this machine's /etc/hosts plus every host the code names under .example, all on one loopback
#   address picked per build (builds side by side on this machine then don't meet on ports 443/80);
#   surefire's argLine passes it as -Djdk.net.hosts.file, so the addresses in the code stay as written;
# - server.p12: a self-signed certificate for those hosts (keytool); trust.p12 trusts it
#   (-Djavax.net.ssl.trustStore).
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/server
mkdir -p "$out"
hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+\.example\b' src/main/java | sed 's|.*://||' | sort -u | tr '\n' ' ')
{ cat /etc/hosts; echo "127.$((RANDOM % 250 + 2)).$((RANDOM % 250 + 2)).1 $hosts"; } > "$out/hosts"
if [ "$(cat "$out/names" 2>/dev/null)" != "$hosts" ]; then
  rm -f "$out/server.p12" "$out/trust.p12"
  san=$(echo "$hosts" | xargs -n1 | sed 's/^/dns:/' | paste -sd,)
  keytool -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -alias server \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=app-server -ext "SAN=$san" 2>/dev/null
  keytool -exportcert -keystore "$out/server.p12" -storepass changeit -alias server -file "$out/server.crt" 2>/dev/null
  keytool -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit -alias server \
    -file "$out/server.crt" 2>/dev/null
  echo "$hosts" > "$out/names"
fi
