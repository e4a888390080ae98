#!/usr/bin/env python3
"""Rewrites the decompiled Epoxy DataBinding models (*Model_.java) into the
form Epoxy's annotation processor writes: minified overrides get their real names, bridge duplicates
collapse into one typed override, and setters take the name of the binding variable they set."""
import re
import sys

BR = {int(v): k for k, v in re.findall(r'public static final int (\w+) = (\d+);',
                                       open('src/main/java/com/veltaren/android/ufg/BR.java').read())}

HOLDER = 'DataBindingEpoxyModel.DataBindingHolder'
LISTENERS = ['OnModelBoundListener', 'OnModelUnboundListener',
             'OnModelVisibilityStateChangedListener', 'OnModelVisibilityChangedListener']
CALLBACKS = {'K', 'L', 'S', 'N', 'l', 't', 'onVisibilityChanged', 'onVisibilityStateChanged', 'unbind',
             'handlePreBind', 'handlePostBind'}


def skip_literal(s, i):
    q = s[i]
    i += 1
    while s[i] != q:
        i += 2 if s[i] == '\\' else 1
    return i + 1


def match_brace(s, i):
    """s[i] == '{'; returns index after the matching '}'."""
    depth = 0
    while True:
        c = s[i]
        if c in '"\'':
            i = skip_literal(s, i)
            continue
        if s.startswith('//', i):
            i = s.index('\n', i)
            continue
        if s.startswith('/*', i):
            i = s.index('*/', i) + 2
            continue
        if c == '{':
            depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1


METHOD = re.compile(r'^([ \t]*)(?:@Override\s*)?(?:public|protected|private)[\w\s<>?,.\[\]]*?\b(\w+)\s*\(([^)]*)\)\s*(?:throws [\w., ]+)?\{', re.M)


def methods(s):
    out = []
    pos = 0
    while True:
        m = METHOD.search(s, pos)
        if not m:
            return out
        end = match_brace(s, m.end() - 1)
        out.append((m.start(), end, m.group(2), m.group(3), m.group(1)))
        pos = end


def start_with_comments(s, start):
    """Moves start up over the comment/annotation lines directly above a member."""
    lines_before = s[:start].split('\n')
    j = len(lines_before) - 1  # the partial (indent) line of the member itself
    k = j
    while k > 0:
        t = lines_before[k - 1].strip()
        if t.startswith(('//', '/*', '*', '@')) or t.endswith('*/'):
            k -= 1
        else:
            break
    return len('\n'.join(lines_before[:k])) + (1 if k > 0 else 0)


def callbacks_block(ind, f):
    i2 = ind * 2
    b = []

    def call(field, expr):
        return [f'{i2}if ({field} != null) {{', f'{i2}{ind}{field}.{expr};', f'{i2}}}'] if field else []

    b += [f'{ind}@Override',
          f'{ind}public void handlePreBind(final EpoxyViewHolder holder, final {HOLDER} object, final int position) {{',
          f'{i2}validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);',
          f'{ind}}}', '']
    b += [f'{ind}@Override', f'{ind}public void handlePostBind(final {HOLDER} object, int position) {{']
    b += call(f.get('OnModelBoundListener'), 'onModelBound(this, object, position)')
    b += [f'{i2}validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);',
          f'{ind}}}', '']
    b += [f'{ind}@Override', f'{ind}public void unbind({HOLDER} object) {{', f'{i2}super.unbind(object);']
    b += call(f.get('OnModelUnboundListener'), 'onModelUnbound(this, object)')
    b += [f'{ind}}}', '']
    b += [f'{ind}@Override',
          f'{ind}public void onVisibilityStateChanged(int visibilityState, final {HOLDER} object) {{']
    b += call(f.get('OnModelVisibilityStateChangedListener'), 'onVisibilityStateChanged(this, object, visibilityState)')
    b += [f'{i2}super.onVisibilityStateChanged(visibilityState, object);', f'{ind}}}', '']
    b += [f'{ind}@Override',
          f'{ind}public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,',
          f'{i2}int visibleWidth, final {HOLDER} object) {{']
    b += call(f.get('OnModelVisibilityChangedListener'),
              'onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)')
    b += [f'{i2}super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);',
          f'{ind}}}']
    return '\n'.join(b) + '\n'


def fix(path):
    s = open(path).read()
    cls = re.search(r'public (?:final )?class (\w+)', s).group(1)
    if 'extends DataBindingEpoxyModel' not in s:
        print('skip (not a DataBinding model):', path)
        return
    ms = methods(s)
    ind = ms[0][4] if ms else '  '
    # 1. drop every holder callback form (typed, bridge and minified); the canonical set goes in its place
    cbs = [m for m in ms if m[2] in CALLBACKS and not (m[2] == 'unbind' and 'ViewDataBinding' in m[3])]
    if cbs:
        first = start_with_comments(s, cbs[0][0])
        for st, en, name, params, _ in reversed(cbs):
            a = start_with_comments(s, st)
            e = en + 1 if s[en:en + 1] == '\n' else en
            while s[e:e + 1] == '\n' and s[e + 1:e + 2] == '\n':
                e += 1
            s = s[:a] + ('\0' if a == first else '') + s[e:]
    # listener fields, read after the callback bodies (with their locals) are gone
    fields = {}
    for t in LISTENERS:
        m = re.search(r'^\s*(?:public|private|protected)?\s*(?:transient\s+)?' + t + r'\b(?:<[^;=]*>)?\s+(\w+)\s*(?:=[^;]*)?;', s, re.M)
        if m:
            fields[t] = m.group(1)
    s = s.replace('\0', callbacks_block(ind, fields))
    # 2. minified member names
    subs = [
        (r'\bint A\(\)', 'int getDefaultLayout()'),
        (r'\bEpoxyModel D\(long', cls + ' id(long'),
        (r'\bEpoxyModel E\(CharSequence', cls + ' id(CharSequence'),
        (r'\b(super|this)\.D\(', r'\1.id('),
        (r'\b(super|this)\.E\(', r'\1.id('),
        (r'(?<![\w.])E\((?=["\w])', 'id('),
        (r'\b(this\.)?H\(\)', 'onMutation()'),
        (r'\bvoid U\(', 'void setDataBindingVariables('),
        (r'\bvoid V\(', 'void setDataBindingVariables('),
        (r'(?<![\w.])(this\.)?U\(', 'setDataBindingVariables('),
        (r'\.r1\(', '.setVariable('),
        (r'\.s1\(\)', '.unbind()'),
        (r'\bholder\.a\b(?!\()', 'holder.getDataBinding()'),
        (r'IdUtils\.a\(', 'IdUtils.hashString64Bit('),
        (r'IdUtils\.b\(', 'IdUtils.hashLong64Bit('),
    ]
    for a, b in subs:
        s = re.sub(a, b, s)
    s = re.sub(r'\bh\.b\(([^,()]+(?:\(\))?), 31, 0, 31, 0, 31, 0, 31, 0, 31\)',
               r'((((\1 * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31', s)
    if not re.search(r'(?<![\w.])h\.', s):
        s = s.replace('import com.instabug.chat.annotation.h;\n', '')
    # 3. setters take the name of the binding variable their field feeds
    var_of = {}
    for n, f in re.findall(r'\.setVariable\((\d+),\s*(?:this\.)?(\w+)\)', s):
        if int(n) in BR:
            var_of[f] = BR[int(n)]
    listener_setter = {'OnModelBoundListener': 'onBind', 'OnModelUnboundListener': 'onUnbind',
                       'OnModelVisibilityStateChangedListener': 'onVisibilityStateChanged',
                       'OnModelVisibilityChangedListener': 'onVisibilityChanged'}
    for t, f in fields.items():
        var_of.setdefault(f, listener_setter[t])
    for st, en, name, params, _ in methods(s):
        head = s[st:s.index('{', st)]
        if not re.search(r'\b' + cls + r'\s+' + name + r'\s*\(', head) or not params.strip():
            continue
        body = s[st:en]
        m = re.search(r'(?:this\.)?(\w+)\s*=(?!=)', body[body.index('{'):])
        if m and m.group(1) in var_of and name != var_of[m.group(1)]:
            new = var_of[m.group(1)]
            s = re.sub(r'\b' + cls + r'(\s+)' + name + r'\s*\(', cls + r'\1' + new + '(', s, count=1)
    # one copy of each signature (a typed id(long) often sat next to the renamed override)
    seen = set()
    for st, en, name, params, _ in reversed(methods(s)):
        pass
    ms = methods(s)
    drop = []
    for st, en, name, params, _ in ms:
        key = (name, tuple(p.strip().rsplit(' ', 1)[0].replace('final ', '') for p in params.split(',') if p.strip()))
        if key in seen:
            drop.append((st, en))
        seen.add(key)
    for st, en in reversed(drop):
        a = start_with_comments(s, st)
        e = en + 1 if s[en:en + 1] == '\n' else en
        while s[e:e + 1] == '\n' and s[e + 1:e + 2] == '\n':
            e += 1
        s = s[:a] + s[e:]
    s = re.sub(r'\br1\b', 'setVariable', s)
    # imports the callbacks need
    for imp in ['com.airbnb.epoxy.EpoxyViewHolder', 'com.airbnb.epoxy.DataBindingEpoxyModel']:
        if imp.rsplit('.', 1)[1] in s and 'import ' + imp + ';' not in s:
            s = re.sub(r'(package [\w.]+;\n\n?)', r'\1import ' + imp + ';\n', s, count=1)
    s = s.replace('import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;\n', '') \
        if re.search(r'(?<![.\w])DataBindingHolder\b', s.replace('import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;', '')) is None else s
    s = re.sub(r"\n\n\n+", "\n\n", s)
    open(path, "w").write(s)


for p in sys.argv[1:]:
    fix(p)
