#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests; installs Debian's aapt and framework-res first if
# they are missing. Extra arguments go to Maven (e.g. -Dtest=AppLauncher starts the app).
set -euo pipefail
cd "$(dirname "$0")"
bash scripts/install-deps.sh
exec mvn -B test "$@"
