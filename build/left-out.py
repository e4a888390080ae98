#!/usr/bin/env python3
"""Rewrites README.md's "Files left out" section from build/exclude.txt and build/exclude-why.txt.

Each left-out file stands once, under its reason: the exclude-why.txt line (path<TAB>reason) whose path is the
file or the longest folder that holds it, else the common reason. Reasons are grouped, then files by folder.
Run it from the project root (or anywhere: paths are taken from this file's place): python3 build/left-out.py
"""
import os
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
COMMON = "Does not compile yet: it uses classes, members or resources that are still missing"
HEADING = "## Files left out"


def read_lines(name):
    with open(os.path.join(ROOT, "build", name), encoding="utf-8") as f:
        return [line.rstrip("\n") for line in f if line.strip()]


def first_commit_files():
    """The first commit's source files (a renamed one also under its new name), to tell them from files written
    since that stand on the list."""
    try:
        root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=ROOT, capture_output=True,
                              text=True, check=True).stdout.split()[-1]
        names = subprocess.run(["git", "ls-tree", "-r", "--name-only", root, "src/main/java/"], cwd=ROOT,
                               capture_output=True, text=True, check=True).stdout.splitlines()
        renamed = subprocess.run(["git", "diff", "--name-status", "-M", "--diff-filter=R", root, "--",
                                  "src/main/java/"], cwd=ROOT, capture_output=True, text=True,
                                 check=True).stdout.splitlines()
    except (subprocess.CalledProcessError, IndexError, OSError):
        return None
    names += [line.split("\t")[2] for line in renamed if line.count("\t") == 2]
    return {n[len("src/main/java/"):] for n in names}


def reason_of(path, why):
    best = None
    for key in why:
        if path == key or path.startswith(key.rstrip("/") + "/"):
            if best is None or len(key) > len(best):
                best = key
    return why[best] if best is not None else COMMON


def section():
    files = sorted(dict.fromkeys(read_lines("exclude.txt")))
    why = {}
    for line in read_lines("exclude-why.txt"):
        path, _, reason = line.partition("\t")
        if not reason.strip():
            sys.exit("build/exclude-why.txt: no reason after a tab on: " + line)
        why[path.strip()] = reason.strip()
    stale = [p for p in why if not any(f == p or f.startswith(p.rstrip("/") + "/") for f in files)]
    for p in stale:
        print("left-out.py: not on build/exclude.txt (built now?), its reason is not shown: " + p, file=sys.stderr)

    groups = {}
    for f in files:
        groups.setdefault(reason_of(f, why), []).append(f)
    order = sorted(groups, key=lambda r: (r != COMMON, groups[r][0]))

    first = first_commit_files()
    newer = [f for f in files if first is not None and f not in first]
    if first is not None and not newer:
        count = "%d of the first commit's files are not in the build yet" % len(files)
    elif first is not None:
        count = "%d files are not in the build yet (%d of them the first commit's)" % (len(files), len(files) - len(newer))
    else:
        count = "%d files are not in the build yet" % len(files)
    out = [HEADING, "",
           count + " (`build/exclude.txt`, one path a line, relative to `src/main/java`; both compilers honour it). "
           "`build/left-out.py` writes this section from that list and the reasons in `build/exclude-why.txt` "
           "(path, tab, reason; a folder's line holds for the files under it that have none of their own). "
           "Grouped by reason, then folder:", ""]
    for reason in order:
        out += ["### " + reason[0].upper() + reason[1:], ""]
        folders = {}
        for f in groups[reason]:
            folder, _, name = f.rpartition("/")
            folders.setdefault(folder, []).append(name)
        for folder in sorted(folders):
            out.append("- `%s/`: %s" % (folder, ", ".join(folders[folder])))
        out.append("")
    return "\n".join(out)


def main():
    readme = os.path.join(ROOT, "README.md")
    with open(readme, encoding="utf-8") as f:
        text = f.read()
    start = text.find(HEADING + "\n")
    if start < 0:
        sys.exit("README.md has no '%s' section" % HEADING)
    end = text.find("\n## ", start + len(HEADING))
    rest = text[end + 1:] if end >= 0 else ""
    new = text[:start] + section() + ("\n" + rest if rest else "")
    with open(readme, "w", encoding="utf-8") as f:
        f.write(new)


if __name__ == "__main__":
    main()
