#!/usr/bin/env python3
# Stand-in helper for the app's REST server (stubs/server): writes stubs/data/translations.json,
# the LocalizedStrings JSON the stand-in serves at GET /api/translations.
# Every @SerializedName("AND_...") key of src/main/java/app/strings/LocalizedStrings.kt gets its
# English default value, except OVERRIDES below.
# Run from /work/main:  python3 stubs/data/make_translations.py
import json, re, sys
from pathlib import Path

SRC = Path("src/main/java/app/strings/LocalizedStrings.kt")
OUT = Path("stubs/data/translations.json")
OVERRIDES = {
    # minimum app version the server asks for; the app (version 271) forces an update above it
    "AND_APPLICATION_VERSION_CODE": "271",
    # welcome title differs from the in-app default, so a test can tell the server strings arrived
    "AND_WELCOME_FRAGMENT_TITLE_METADOC": "Welcome to Medora (stub server)",
    "AND_WELCOME_FRAGMENT_TITLE": "Welcome to Kinetra (stub server)",
}
DECL = re.compile(r'@SerializedName\("([^"]+)"\)\s*(?:private\s+)?va[lr]\s+\w+\s*:\s*String\s*=\s*"((?:[^"\\]|\\.)*)"')
ESC = {'n': '\n', 't': '\t', 'r': '\r', '"': '"', '\\': '\\', '$': '$', "'": "'"}

def unescape(s):
    return re.sub(r'\\(.)', lambda m: ESC.get(m.group(1), m.group(0)), s)

text = SRC.read_text(encoding="utf-8")
pairs = [(k, unescape(v)) for k, v in DECL.findall(text)]
declared = len(re.findall(r'@SerializedName\("AND_', text))
if len(pairs) != declared:
    sys.exit(f"parsed {len(pairs)} of {declared} declarations")
out = {k: OVERRIDES.get(k, v) for k, v in pairs}
OUT.write_text(json.dumps(out, indent=2, ensure_ascii=False) + "\n", encoding="utf-8")
print(f"{OUT}: {len(out)} keys")
