#!/usr/bin/env python3
"""Rewrites pending.txt with the first commit's files that still fail to compile: starts from
every file in the build, compiles, drops each file the compiler names, and repeats until the build
passes (a clean target/classes each round, so no stale class hides a failure).
Usage (from the repository root): python3 scripts/pending-fixpoint.py FIRST_COMMIT_FILE_LIST
FIRST_COMMIT_FILE_LIST: the first commit's source paths under src/main/java, one a line, e.g.
  git ls-tree -r --name-only $(git rev-list --max-parents=0 HEAD) src/main/java | sed 's#^src/main/java/##'
"""
import os, re, shutil, subprocess, sys

first = sorted(l.strip() for l in open(sys.argv[1]) if l.strip())
first = [f for f in first if os.path.exists('src/main/java/' + f)]
excluded, rounds = set(), 0
while True:
    rounds += 1
    with open('pending.txt', 'w') as out:
        out.write(''.join(f + '\n' for f in first if f in excluded))
    shutil.rmtree('target/classes', ignore_errors=True)
    run = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    log = run.stdout + run.stderr
    bad = set(re.findall(r'target/src/(\S+?\.kt):\d+', log)) | set(re.findall(r'target/src/(\S+?\.java):\[', log))
    print(f'round {rounds}: exit {run.returncode}, {len(bad)} files with errors', flush=True)
    if run.returncode == 0:
        break
    new = bad - set(first)
    if new or not bad:
        sys.exit('errors outside the first commit\'s files: ' + ' '.join(sorted(new)) if new else log[-3000:])
    excluded |= bad
print(f'{len(first) - len(excluded)} of {len(first)} files in the build; pending.txt holds {len(excluded)}')
