#!/usr/bin/env python3
"""Adds the covariant overrides Epoxy's processor writes into every generated model (id forms,
layout, spanSizeOverride, show, hide) where the decompiled model lost them, so chained calls keep
the model type."""
import re, sys

FORMS = [
    ('id', 'long id', 'id'),
    ('id', 'Number... ids', 'ids'),
    ('id', 'long id1, long id2', 'id1, id2'),
    ('id', 'CharSequence key', 'key'),
    ('id', 'CharSequence key, CharSequence... otherKeys', 'key, otherKeys'),
    ('id', 'CharSequence key, long id', 'key, id'),
    ('layout', 'int layoutRes', 'layoutRes'),
    ('spanSizeOverride', 'EpoxyModel.SpanSizeOverrideCallback spanSizeCallback', 'spanSizeCallback'),
    ('show', '', ''),
    ('show', 'boolean show', 'show'),
    ('hide', '', ''),
]


def sig(params):
    return tuple(re.sub(r'\bfinal\s+|@\w+\s+', '', p).strip().rsplit(' ', 1)[0].replace(' ', '')
                 for p in params.split(',') if p.strip())


for path in sys.argv[1:]:
    s = open(path).read()
    cls = re.search(r'public (?:final )?class (\w+)', s).group(1)
    have = {(n, sig(p)) for n, p in re.findall(r'public [\w.<>, ]*?\b(\w+)\s*\(([^)]*)\)\s*\{', s)}
    ind = re.search(r'^([ \t]+)\S', s[s.index('{', s.index('class ' + cls)) + 1:], re.M).group(1)
    add = []
    for name, params, args in FORMS:
        if (name, sig(params)) in have:
            continue
        add += ['', f'{ind}@Override', f'{ind}public {cls} {name}({params}) {{',
                f'{ind}{ind}super.{name}({args});', f'{ind}{ind}return this;', f'{ind}}}']
    if not add:
        continue
    end = s.rindex('}')
    s = s[:end].rstrip('\n') + '\n' + '\n'.join(add) + '\n}\n'
    if 'import com.airbnb.epoxy.EpoxyModel;' not in s:
        s = re.sub(r'(package [\w.]+;\n\n?)', r'\1import com.airbnb.epoxy.EpoxyModel;\n', s, count=1)
    open(path, 'w').write(s)
