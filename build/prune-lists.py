#!/usr/bin/env python3
"""Prunes build/sources-*.txt until `mvn -o compile` passes: files with errors move to build/pending-<area>.txt.
Run it on a copy of the tree (it rewrites the lists as plain file lists): python3 build/prune-lists.py DIR"""
import fnmatch, os, re, subprocess, sys
root = sys.argv[1]
src = os.path.join(root, "src/main/java")
bdir = os.path.join(root, "build")
allfiles = []
for base, dirs, files in os.walk(src):
    for f in files:
        allfiles.append(os.path.relpath(os.path.join(base, f), src))

def ant_match(pat, path):
    rx = "^" + re.escape(pat).replace(r"\*\*/", "(?:.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*").replace(r"\?", "[^/]") + "$"
    return re.match(rx, path) is not None

lists = {}
for name in sorted(os.listdir(bdir)):
    if name.startswith("sources-") and name.endswith(".txt"):
        pats = [l.strip() for l in open(os.path.join(bdir, name)) if l.strip() and not l.startswith("#")]
        files = set()
        for p in pats:
            files |= {f for f in allfiles if ant_match(p, f)}
        lists[name] = files

def write():
    for name, files in lists.items():
        with open(os.path.join(bdir, name), "w") as fh:
            fh.write("".join(f + "\n" for f in sorted(files)) if files else "none/placeholder\n")

removed = {}
write()
subprocess.run(["mvn", "-o", "-q", "clean", "generate-sources"], cwd=root, capture_output=True, text=True)
classes = os.path.join(root, "target/classes")
base_files = set()
for b, d, fs in os.walk(classes):
    for x in fs: base_files.add(os.path.join(b, x))
for rnd in range(40):
    write()
    for b, d, fs in os.walk(classes):
        for x in fs:
            p = os.path.join(b, x)
            if p not in base_files: os.remove(p)
    r = subprocess.run(["mvn", "-o", "compile"], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if "BUILD SUCCESS" in out:
        print("BUILD SUCCESS after", rnd, "rounds"); break
    bad = set(re.findall(r"app-src/([^:\s]+\.(?:kt|java))", out))
    other = [l for l in out.splitlines() if ("ERROR" in l or "error:" in l) and "app-src/" not in l and ("stubs/" in l or "[exec]" in l)]
    if not bad:
        print("\n".join(other[:40]) or out[-3000:]); sys.exit(1)
    print("round", rnd, "removing", len(bad), sorted(bad)[:8], flush=True)
    for name, files in lists.items():
        hit = files & bad
        if hit:
            files -= hit
            removed.setdefault(name, set()).update(hit)
write()
for name, files in removed.items():
    area = name[len("sources-"):-4]
    with open(os.path.join(bdir, "pending-" + area + ".txt"), "a") as fh:
        fh.write("".join(f + "\n" for f in sorted(files)))
    print(name, "moved to pending:", len(files))
