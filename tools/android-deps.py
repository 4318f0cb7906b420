#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies the way Gradle would, and write them into pom.xml.

Why: Gradle-published Android POMs break plain Maven resolution:
  * many POMs (material, appcompat, play-services, ...) list AAR deps without <type>aar</type>
    -> Maven looks for a .jar that does not exist;
  * androidx POMs pin same-group siblings with hard ranges like [1.6.1] -> Maven "Could not resolve
    version conflict" as soon as two different versions meet;
  * Maven picks the *nearest* version, Gradle the *highest*.
This tool walks the POMs itself (highest version wins, androidx constraints honoured), then writes
every AAR of the closure as a direct <type>aar</type> dependency with <exclusions>*</exclusions>, and
every plain jar it reaches as a direct jar dependency (Maven resolves the jar's own subtree).
Usage: python3 tools/android-deps.py   (reads tools/android-deps.txt, rewrites the marked pom block)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
HERE = os.path.dirname(os.path.abspath(__file__)); BASE = os.path.dirname(HERE)
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

MISSING = set()

def vkey(v):
    out = []
    for t in re.split(r"[.\-]", v):
        if t.isdigit(): out.append((2, int(t), ""))
        else:
            q = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "rc": 2, "cr": 2}.get(re.sub(r"\d+$", "", t.lower()), 1)
            n = re.search(r"(\d+)$", t); out.append((1, q, int(n.group(1)) if n else 0))
    return out + [(1, 5, 0)]   # a release sorts after its own pre-releases

def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        open(f"{d}/pom.xml", "w").write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                                        f"<version>0</version><dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-B", "-q", "-f", f"{d}/pom.xml", "dependency:resolve", "-Dsilent=true"], capture_output=True, text=True)
    for g, a, v in gavs:                                   # batch failed for some: one by one
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                           capture_output=True, text=True)

def text(e, tag):
    x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None

def read(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch([(g, a, v)])
    if not os.path.exists(p):
        MISSING.add(f"{g}:{a}:{v}")
        return dict(packaging="missing", deps=[], constraints=[])
    root = ET.parse(p).getroot(); props = {"project.version": v, "version": v}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    def deps(parent):
        res = []
        if parent is None: return res
        for d in parent.findall(NS + "dependency"):
            dv = sub(text(d, "version") or "")
            m = re.match(r"^[\[(]([^,\])]*)", dv)
            if m: dv = m.group(1)                  # [1.2.0] / [1.0,2.0) -> lower bound
            res.append(dict(g=sub(text(d, "groupId")), a=sub(text(d, "artifactId")), v=dv,
                            scope=text(d, "scope") or "compile", type=text(d, "type") or "jar",
                            optional=text(d, "optional") == "true", classifier=text(d, "classifier")))
        return res
    dm = root.find(NS + "dependencyManagement")
    return dict(packaging=text(root, "packaging") or "jar", deps=deps(root.find(NS + "dependencies")),
                constraints=deps(dm.find(NS + "dependencies")) if dm is not None else [])

def main():
    roots = [l.split("#")[0].strip() for l in open(f"{HERE}/android-deps.txt")]
    roots = [tuple(l.split(":")) for l in roots if l]
    ver = {}            # (g,a) -> highest version seen
    for g, a, v in roots: ver[(g, a)] = v
    info, changed = {}, True
    while changed:
        changed = False; seen = set(); queue = [(g, a) for g, a, _ in roots]
        while queue:
            fetch([(g, a, ver[(g, a)]) for g, a in queue])
            nxt = []
            for g, a in queue:
                if (g, a) in seen: continue
                seen.add((g, a)); key = (g, a, ver[(g, a)])
                if key not in info: info[key] = read(*key)
                if info[key]["packaging"] != "aar": continue      # plain jar: Maven resolves below it
                for c in info[key]["constraints"]:
                    if (c["g"], c["a"]) in ver and c["v"] and vkey(c["v"]) > vkey(ver[(c["g"], c["a"])]):
                        ver[(c["g"], c["a"])] = c["v"]; changed = True
                for d in info[key]["deps"]:
                    if d["scope"] in ("test", "provided", "system") or d["optional"] or d["type"] == "pom": continue
                    k = (d["g"], d["a"])
                    if k not in ver or vkey(d["v"]) > vkey(ver[k]):
                        if k in ver: changed = True
                        ver[k] = d["v"]
                    nxt.append(k)
            queue = nxt
    pom = open(f"{BASE}/pom.xml").read()
    outside = re.sub(r"<!-- BEGIN android-deps.*?<!-- END android-deps -->", "", pom, flags=re.S)
    declared = set(re.findall(r"<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", outside))
    lines = []
    for (g, a) in sorted(seen):
        if (g, a) in declared: continue               # declared by hand elsewhere in the pom (e.g. kotlin-stdlib)
        v = ver[(g, a)]; i = info.get((g, a, v)) or read(g, a, v)
        if i["packaging"] == "missing": continue
        if i["packaging"] == "aar":
            lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
                         "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
        else:
            lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>")
    block = "<!-- BEGIN android-deps (generated by tools/android-deps.py from tools/android-deps.txt; do not edit) -->\n" + \
            "\n".join(lines) + "\n    <!-- END android-deps -->"
    pom2 = re.sub(r"<!-- BEGIN android-deps.*?<!-- END android-deps -->", lambda m: block, pom, flags=re.S)
    if pom2 == pom and block not in pom: sys.exit("markers not found in pom.xml")
    open(f"{BASE}/pom.xml", "w").write(pom2)
    if MISSING: print("NOT RESOLVABLE from the configured repositories: " + " ".join(sorted(MISSING)), file=sys.stderr)
    print(f"{len(lines)} dependencies ({sum('aar' in l for l in lines)} aar) written to pom.xml")

main()
if MISSING and "--keep-going" not in sys.argv: sys.exit(1)
