#!/usr/bin/env python3
"""Writes the *ModelBuilder interface a generated model implements: one method per setter of the
model, returning the builder (the form Epoxy's processor writes)."""
import re, sys, os

for path in sys.argv[1:]:
    s = open(path).read()
    cls = re.search(r'public (?:final )?class (\w+)', s).group(1)
    b = re.search(r'implements[^{]*\b(\w+ModelBuilder)\b', s).group(1)
    out = os.path.join(os.path.dirname(path), b + '.java')
    if os.path.exists(out):
        continue
    pkg = re.search(r'package ([\w.]+);', s).group(1)
    imports = [i for i in re.findall(r'^import [\w.]+;$', s, re.M) if not i.endswith('.R;')]
    ms = re.findall(r'^\s*public (?:final )?' + cls + r'\s+(\w+)\s*\(([^)]*)\)', s, re.M)
    lines = [f'package {pkg};', ''] + imports + ['',
             f'public interface {b} {{']
    for name, params in ms:
        params = re.sub(r'\bfinal\s+', '', ' '.join(params.split()))
        lines += [f'  {b} {name}({params});', '']
    lines[-1] = '}'
    body = '\n'.join(lines[len(imports) + 2:])
    lines = [l for l in lines if not l.startswith('import ') or re.search(r'\b' + l[:-1].rsplit('.', 1)[1] + r'\b', body)]
    text = '\n'.join(lines) + '\n'
    text = re.sub(r'(?<![.\w])DataBindingHolder\b', 'DataBindingEpoxyModel.DataBindingHolder', text)
    if 'DataBindingEpoxyModel.' in text and 'import com.airbnb.epoxy.DataBindingEpoxyModel;' not in text:
        text = text.replace('\n\nimport ', '\n\nimport com.airbnb.epoxy.DataBindingEpoxyModel;\nimport ', 1)
    text = text.replace('import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingEpoxyModel.DataBindingHolder;\n', '')
    open(out, 'w').write(text)
    continue
    open(out, 'w').write('\n'.join(lines) + '\n')
    print('wrote', out)
