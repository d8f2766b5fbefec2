#!/usr/bin/env bash
# Remakes the stand-in server's self-signed certificate (committed: server.p12 = key + certificate, for the
# server; trust.p12 = the certificate alone, for -Djavax.net.ssl.trustStore). Password: stubpass.
set -euo pipefail
cd "$(dirname "$0")"
rm -f server.p12 trust.p12 stub.crt
san=$(grep -E '^127\.0\.0\.1 .*\.example$' ../hosts | awk '{print "dns:" $2}' | paste -sd,)
keytool -genkeypair -keystore server.p12 -storetype PKCS12 -storepass stubpass -alias stub \
  -keyalg EC -groupname secp256r1 -startdate 2020/01/01 -validity 36500 -dname "CN=stub server" -ext "SAN=$san"
keytool -exportcert -keystore server.p12 -storepass stubpass -alias stub -file stub.crt
keytool -importcert -noprompt -keystore trust.p12 -storetype PKCS12 -storepass stubpass -alias stub -file stub.crt
rm stub.crt
