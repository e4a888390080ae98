#!/usr/bin/env python3
"""Epoxy writes two setters for a View.OnClickListener binding variable: one taking the
View.OnClickListener itself and one taking an OnModelClickListener (stored wrapped). Adds the first
where the decompiled model kept only the second, and gives the field its declared type back."""
import re, sys

for path in sys.argv[1:]:
    s = open(path).read(); o = s
    cls = re.search(r'public (?:final )?class (\w+)', s).group(1)
    for ftype, f in re.findall(r'^\s*public\s+(View\.OnClickListener|WrappedEpoxyModelClickListener(?:<[^>]*>)?)\s+(\w+)\s*(?:=[^;]*)?;', s, re.M):
        for m in re.finditer(r'\n([ \t]*)public (?:final )?' + cls + r'\s+(\w+)\(\s*(?:final\s+)?OnModelClickListener<[^>]*>\s+(\w+)\)\s*\{', s):
            end = s.index('return this;', m.end())
            end = s.index('}', end) + 1
            body = s[m.end():end]
            if not re.search(r'(?:this\.)?' + f + r'\s*=', body):
                continue
            name, ind = m.group(2), m.group(1)
            if re.search(r'\b' + name + r'\(\s*(?:final\s+)?View\.OnClickListener\b', s):
                break
            add = (f'\n\n{ind}public {cls} {name}(View.OnClickListener {f}) {{\n'
                   f'{ind}{ind}onMutation();\n'
                   f'{ind}{ind}this.{f} = {f};\n'
                   f'{ind}{ind}return this;\n{ind}}}')
            s = s[:end] + add + s[end:]
            break
        if ftype.startswith('Wrapped'):
            s = re.sub(r'(^\s*public\s+)' + re.escape(ftype) + r'(\s+' + f + r'\s*(?:=[^;]*)?;)', r'\1View.OnClickListener\2', s, count=1, flags=re.M)
    if s != o:
        if 'import android.view.View;' not in s:
            s = re.sub(r'(package [\w.]+;\n\n?)', r'\1import android.view.View;\n', s, count=1)
        open(path, 'w').write(s); print('fixed', path)
