#!/usr/bin/env python3
"""Lists layouts whose views have no order (a check, not part of the build): a LinearLayout with no orientation and
two or more children, a child that fills a LinearLayout's direction ahead of others, and three or more children with no
place in a frame, relative or constraint layout. Run from the project: python3 build/layout-lint.py [res folder]"""
import sys, os, glob
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
root_dir = sys.argv[1] if len(sys.argv) > 1 else 'src/main/res'
FRAMES = ('FrameLayout', 'CoordinatorLayout', 'MaterialCardView', 'CardView', 'ScrollView', 'NestedScrollView', 'SwipeRefreshLayout')
RELS = ('RelativeLayout',)
CONS = ('ConstraintLayout', 'MotionLayout')
def short(tag): return tag.split('.')[-1]
def placed(child, kind):
    a = child.attrib
    if a.get(A + 'visibility') == 'gone': return True
    if kind == 'frame':
        return any(k in a for k in (A+'layout_gravity', A+'layout_marginTop', A+'layout_marginBottom', APP+'layout_behavior', APP+'layout_anchor'))
    if kind == 'rel':
        return any(k.startswith(A+'layout_') and k not in (A+'layout_width', A+'layout_height') and 'margin' not in k for k in a)
    if kind == 'con':
        return any(k.startswith(APP+'layout_constraint') for k in a)
def fills(child, horizontal):
    v = child.attrib.get(A + ('layout_width' if horizontal else 'layout_height'))
    return v in ('match_parent', 'fill_parent') and A+'layout_weight' not in child.attrib
out = []
for path in sorted(glob.glob(os.path.join(root_dir, 'layout*', '*.xml'))):
    try: tree = ET.parse(path)
    except Exception as e: out.append((path, 'parse error %s' % e)); continue
    def walk(el, depth):
        kids = [c for c in el if c.tag not in ('requestFocus', 'tag')]
        name = short(el.tag)
        ident = el.attrib.get(A+'id', el.attrib.get(A+'tag', ''))
        if name == 'LinearLayout' or name.endswith('LinearLayout') or name in ('RadioGroup',):
            horizontal = el.attrib.get(A+'orientation', 'horizontal' if name != 'RadioGroup' else 'vertical') == 'horizontal'
            shown = [c for c in kids if c.attrib.get(A+'visibility') != 'gone']
            if A+'orientation' not in el.attrib and name != 'RadioGroup' and len(kids) >= 2:
                out.append((path, 'no-orientation %s %s (%d children)' % (name, ident, len(kids))))
            for i, c in enumerate(kids[:-1]):
                if fills(c, horizontal):
                    out.append((path, 'fills-ahead %s %s in %s %s (%s)' % (short(c.tag), c.attrib.get(A+'id', c.attrib.get(A+'tag','')), name, ident, 'horizontal' if horizontal else 'vertical')))
                    break
        kind = 'frame' if name in FRAMES else 'rel' if name in RELS else 'con' if name in CONS else None
        if kind:
            loose = [c for c in kids if not placed(c, kind)]
            if len(loose) >= 3 or (kind == 'frame' and name in ('ScrollView','NestedScrollView') and len(kids) > 1):
                out.append((path, 'unplaced %s %s: %d of %d children' % (name, ident, len(loose), len(kids))))
        for c in kids: walk(c, depth + 1)
    walk(tree.getroot(), 0)
for p, m in out: print(os.path.relpath(p, root_dir), m)
print(len(out), 'faults in', len({p for p, _ in out}), 'files', file=sys.stderr)
