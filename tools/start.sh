#!/bin/bash
# Starts the app on this machine: the API stand-in, then the app under Robolectric (tools/start/AppStart.java).
# Usage: bash tools/start.sh [--place=LAT,LNG] [--activity=NAME] [--push=DATA] [tap ...]
#   --activity  an activity's class name (MapsActivity, Main.Ngo, app.maps.ArchivePlansActivity); default: the launcher
#   --place     the device's location for the location stand-in; without it the device has no fix
#   --push      a pushed message's data ("type=Alert;title=...;body=..."): the app gets it, its
#               notification is printed and tapped
#   tap         a view id name, a visible text (add #N for its Nth match), or back
set -euo pipefail
cd "$(dirname "$0")/.."
PLACE=""; ACTIVITY=""; TAPS=""; PUSH=""
for a in "$@"; do
  case "$a" in
    --place=*) PLACE=${a#--place=} ;;
    --activity=*) ACTIVITY=${a#--activity=} ;;
    --push=*) PUSH=${a#--push=} ;;
    *) TAPS="${TAPS:+$TAPS|}$a" ;;
  esac
done
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dstart.activity=$ACTIVITY" "-Dstart.taps=$TAPS" "-Ddevice.location=$PLACE" "-Dstart.push=$PUSH"
