-- Reglas de coherencia (net.dordelix.ic): campos, sus valores y los pares de valores permitidos.
-- Una fila de ic2_reg_regla_validacion une dos valores de campos distintos que pueden ir juntos
-- (el servicio la lee en los dos sentidos); dos campos unidos por alguna regla sólo admiten los
-- pares listados. fecha_inicio / fecha_fin limitan la vigencia de la regla (null: sin límite).

CREATE TABLE ic2_campo (
  id        integer PRIMARY KEY,
  etiqueta  varchar(60) NOT NULL UNIQUE
);

CREATE TABLE ic2_valor_campo (
  id        serial PRIMARY KEY,
  campo_id  integer NOT NULL REFERENCES ic2_campo(id),
  vc_valor  varchar(10) NOT NULL,
  UNIQUE (campo_id, vc_valor)
);

CREATE TABLE ic2_reg_regla_validacion (
  valor1_id     integer NOT NULL REFERENCES ic2_valor_campo(id),
  valor2_id     integer NOT NULL REFERENCES ic2_valor_campo(id),
  fecha_inicio  date,
  fecha_fin     date
);

-- CotizantePlanillaPeriodoActualHelper usa los ids 38 (TIPO_COTIZANTE) y 75 (TIPO_PLANILLA).
INSERT INTO ic2_campo (id, etiqueta) VALUES
 (38, 'TIPO_COTIZANTE'),
 (39, 'SUBTIPO_COTIZANTE'),
 (40, 'RESIDENTE_EXTERIOR'),
 (41, 'EXTRANJERO_NO_PENSION'),
 (75, 'TIPO_PLANILLA'),
 (76, 'TIPO_APORTANTE'),
 (77, 'CLASE_APORTANTE'),
 (78, 'NATURALEZA_APORTANTE'),
 (79, 'TIPO_PERSONA'),
 (80, 'TIPO_APORTANTE_PENSIONADO'),
 (81, 'TIPO_PENSION'),
 (82, 'TIPO_PENSIONADO');

-- Valores en el formato que envían los llamadores: tipo y subtipo de cotizante y tipo de pensión
-- con dos dígitos, tipos de aportante, naturaleza y tipo de pensionado como entero, marcas "X" o
-- un espacio.
INSERT INTO ic2_valor_campo (campo_id, vc_valor)
SELECT c.campo_id, v.valor
FROM (VALUES
  (38, ARRAY['01','02','03','04','12','15','16','18','19','20','21','22','23','30','31','32','33','34','35',
             '36','40','41','42','43','44','45','47','51','52','53','54','55','56','57','58','59','61','62']),
  (39, ARRAY['00','01','02','03','04','05','06','09']),
  (40, ARRAY[' ','X']),
  (41, ARRAY[' ','X']),
  (75, ARRAY['E','A','S','I','Y','M','N','H','T','F','J','X','U','K','P','R','L']),
  (76, ARRAY['1','2','3','4','5','6','7','8','9','10','11']),
  (77, ARRAY['A','B','C','D','I']),
  (78, ARRAY['1','2','3','4','5']),
  (79, ARRAY['N','J']),
  (80, ARRAY['1','2','3','4']),
  (81, ARRAY['01','02','03','04','05','06','07','08','09','10','11','12','13','14','15','16','17','18','19',
             '20','21']),
  (82, ARRAY['1','2','3','4','5','6','7','8','9'])
) AS c(campo_id, valores)
CROSS JOIN LATERAL unnest(c.valores) WITH ORDINALITY AS v(valor, orden)
ORDER BY c.campo_id, v.orden;

-- Cada grupo permite todos los pares entre sus valores del campo 1 y sus valores del campo 2.
-- En TIPO_COTIZANTE / TIPO_PLANILLA el cotizante va en valor1_id y la planilla en valor2_id,
-- como lo lee CotizantePlanillaPeriodoActualHelper.
INSERT INTO ic2_reg_regla_validacion (valor1_id, valor2_id)
SELECT DISTINCT a.id, b.id
FROM (VALUES
  -- Tipo de cotizante por tipo de planilla
  ('TIPO_COTIZANTE', ARRAY['01','02','04','12','15','18','19','20','21','22','30','31','32','34','35','36','40',
                           '44','45','47','51','52','54','55','56','58','61','62'],
   'TIPO_PLANILLA', ARRAY['E','A']),
  ('TIPO_COTIZANTE', ARRAY['02','40','51'], 'TIPO_PLANILLA', ARRAY['S']),
  ('TIPO_COTIZANTE', ARRAY['03','33','40','41','42','43','53','57','59'], 'TIPO_PLANILLA', ARRAY['I']),
  ('TIPO_COTIZANTE', ARRAY['16','40'], 'TIPO_PLANILLA', ARRAY['Y']),
  ('TIPO_COTIZANTE', ARRAY['04'], 'TIPO_PLANILLA', ARRAY['H']),
  ('TIPO_COTIZANTE', ARRAY['47'], 'TIPO_PLANILLA', ARRAY['T','F']),
  ('TIPO_COTIZANTE', ARRAY['23'], 'TIPO_PLANILLA', ARRAY['K']),
  ('TIPO_COTIZANTE', ARRAY['01','12','18','19','22','30','44','45','47','51','54','55','56'],
   'TIPO_PLANILLA', ARRAY['X']),
  ('TIPO_COTIZANTE', ARRAY['01','02','03','04','12','15','16','18','19','20','21','22','23','30','31','32','33',
                           '34','35','36','40','41','42','43','44','45','47','51','52','53','54','55','56','57',
                           '58','59','61','62'],
   'TIPO_PLANILLA', ARRAY['M','N','U','J']),
  -- Tipo de cotizante por tipo de aportante
  ('TIPO_COTIZANTE', ARRAY['01','02','12','15','18','19','20','21','22','23','40','44','45','47','51','52','54',
                           '55','56','58'],
   'TIPO_APORTANTE', ARRAY['1']),
  ('TIPO_COTIZANTE', ARRAY['02','03','33','40','41','42','43','51','53','57','59'], 'TIPO_APORTANTE', ARRAY['2']),
  ('TIPO_COTIZANTE', ARRAY['01','12','19','20','21','23','30','40','44','45'], 'TIPO_APORTANTE', ARRAY['3']),
  ('TIPO_COTIZANTE', ARRAY['16','40'], 'TIPO_APORTANTE', ARRAY['4']),
  ('TIPO_COTIZANTE', ARRAY['01','12','19','31','40'], 'TIPO_APORTANTE', ARRAY['5']),
  ('TIPO_COTIZANTE', ARRAY['01','32'], 'TIPO_APORTANTE', ARRAY['6']),
  ('TIPO_COTIZANTE', ARRAY['01','04'], 'TIPO_APORTANTE', ARRAY['7']),
  ('TIPO_COTIZANTE', ARRAY['34','35','36'], 'TIPO_APORTANTE', ARRAY['8']),
  ('TIPO_COTIZANTE', ARRAY['01'], 'TIPO_APORTANTE', ARRAY['9']),
  ('TIPO_COTIZANTE', ARRAY['61'], 'TIPO_APORTANTE', ARRAY['10']),
  ('TIPO_COTIZANTE', ARRAY['62'], 'TIPO_APORTANTE', ARRAY['11']),
  -- Subtipo de cotizante: pensionados activos, no obligados y exceptuados sólo en dependientes e
  -- independientes; los demás tipos sin subtipo
  ('TIPO_COTIZANTE', ARRAY['01','02','18','22','30','31','32','44','45','47','51','55'],
   'SUBTIPO_COTIZANTE', ARRAY['00','01','03','04','05','06','09']),
  ('TIPO_COTIZANTE', ARRAY['03','16','34','35','36','59'],
   'SUBTIPO_COTIZANTE', ARRAY['00','02','03','04','05','06','09']),
  ('TIPO_COTIZANTE', ARRAY['62'], 'SUBTIPO_COTIZANTE', ARRAY['00','06']),
  ('TIPO_COTIZANTE', ARRAY['04','12','15','19','20','21','23','33','40','41','42','43','52','53','54','56','57',
                           '58','61'],
   'SUBTIPO_COTIZANTE', ARRAY['00']),
  -- Colombiano en el exterior y extranjero no obligado a cotizar a pensiones
  ('TIPO_COTIZANTE', ARRAY['01','02','03','04','12','15','16','18','19','20','21','22','23','30','31','32','33',
                           '34','35','36','40','41','42','43','44','45','47','51','52','53','54','55','56','57',
                           '58','59','61','62'],
   'RESIDENTE_EXTERIOR', ARRAY[' ']),
  ('TIPO_COTIZANTE', ARRAY['01','03'], 'RESIDENTE_EXTERIOR', ARRAY['X']),
  ('TIPO_COTIZANTE', ARRAY['01','02','03','04','12','15','16','18','19','20','21','22','23','30','31','32','33',
                           '34','35','36','40','41','42','43','44','45','47','51','52','53','54','55','56','57',
                           '58','59','61','62'],
   'EXTRANJERO_NO_PENSION', ARRAY[' ']),
  ('TIPO_COTIZANTE', ARRAY['01','02','03','16','18','22','30','32','51','59'], 'EXTRANJERO_NO_PENSION', ARRAY['X']),
  -- Tipo de aportante por tipo de planilla
  ('TIPO_APORTANTE', ARRAY['1'], 'TIPO_PLANILLA', ARRAY['E','A','S','M','N','U','J','X','K','T','F']),
  ('TIPO_APORTANTE', ARRAY['2'], 'TIPO_PLANILLA', ARRAY['I','S','M','N','U','J']),
  ('TIPO_APORTANTE', ARRAY['3'], 'TIPO_PLANILLA', ARRAY['E','A','M','N','U','J','X','K','T','F']),
  ('TIPO_APORTANTE', ARRAY['4'], 'TIPO_PLANILLA', ARRAY['Y','M','N','U','J']),
  ('TIPO_APORTANTE', ARRAY['5'], 'TIPO_PLANILLA', ARRAY['E','A','M','N','U','J','X']),
  ('TIPO_APORTANTE', ARRAY['6','9'], 'TIPO_PLANILLA', ARRAY['E','A','M','N','U','J']),
  ('TIPO_APORTANTE', ARRAY['7'], 'TIPO_PLANILLA', ARRAY['E','A','H','M','N','U','J']),
  ('TIPO_APORTANTE', ARRAY['8','10','11'], 'TIPO_PLANILLA', ARRAY['E','M','N','U','J']),
  -- Tipo de aportante por naturaleza (1 pública, 2 privada, 3 mixta, 4 organismo multilateral,
  -- 5 entidad de derecho público no sometida a la legislación colombiana)
  ('TIPO_APORTANTE', ARRAY['1'], 'NATURALEZA_APORTANTE', ARRAY['1','2','3']),
  ('TIPO_APORTANTE', ARRAY['2','4','5','9'], 'NATURALEZA_APORTANTE', ARRAY['2']),
  ('TIPO_APORTANTE', ARRAY['3'], 'NATURALEZA_APORTANTE', ARRAY['1','3']),
  ('TIPO_APORTANTE', ARRAY['6'], 'NATURALEZA_APORTANTE', ARRAY['4','5']),
  ('TIPO_APORTANTE', ARRAY['7'], 'NATURALEZA_APORTANTE', ARRAY['1','2']),
  ('TIPO_APORTANTE', ARRAY['8','10','11'], 'NATURALEZA_APORTANTE', ARRAY['1']),
  -- Clase de aportante por naturaleza: C, D e I sólo privados
  ('NATURALEZA_APORTANTE', ARRAY['1','3','4','5'], 'CLASE_APORTANTE', ARRAY['A','B']),
  ('NATURALEZA_APORTANTE', ARRAY['2'], 'CLASE_APORTANTE', ARRAY['A','B','C','D','I']),
  -- Tipo de aportante por clase y por tipo de persona
  ('CLASE_APORTANTE', ARRAY['A','B'], 'TIPO_APORTANTE', ARRAY['1','3','4','5','6','7','8','9','10','11']),
  ('CLASE_APORTANTE', ARRAY['C','D'], 'TIPO_APORTANTE', ARRAY['1','5']),
  ('CLASE_APORTANTE', ARRAY['I'], 'TIPO_APORTANTE', ARRAY['2']),
  ('TIPO_PERSONA', ARRAY['N'], 'TIPO_APORTANTE', ARRAY['1','2']),
  ('TIPO_PERSONA', ARRAY['J'], 'TIPO_APORTANTE', ARRAY['1','3','4','5','6','7','8','9','10','11']),
  -- Tipo de cotizante por clase de aportante: 58 sólo clases A y B
  ('CLASE_APORTANTE', ARRAY['A','B'],
   'TIPO_COTIZANTE', ARRAY['01','02','04','12','15','16','18','19','20','21','22','23','30','31','32','34','35',
                           '36','40','44','45','47','51','52','54','55','56','58','61','62']),
  ('CLASE_APORTANTE', ARRAY['C','D'],
   'TIPO_COTIZANTE', ARRAY['01','02','04','12','15','19','20','21','22','23','31','40','44','45','51','52','54',
                           '55','56']),
  ('CLASE_APORTANTE', ARRAY['I'],
   'TIPO_COTIZANTE', ARRAY['02','03','33','40','41','42','43','51','53','57','59']),
  -- Pensionados: tipo de pagador de pensiones por planilla, clase y tipo de persona
  ('TIPO_APORTANTE_PENSIONADO', ARRAY['1','2','3','4'], 'TIPO_PLANILLA', ARRAY['P','R','L']),
  ('CLASE_APORTANTE', ARRAY['A','B'], 'TIPO_APORTANTE_PENSIONADO', ARRAY['1','2','3','4']),
  ('CLASE_APORTANTE', ARRAY['I'], 'TIPO_APORTANTE_PENSIONADO', ARRAY['1']),
  ('TIPO_PERSONA', ARRAY['J'], 'TIPO_APORTANTE_PENSIONADO', ARRAY['1','2','3','4']),
  ('TIPO_PERSONA', ARRAY['N'], 'TIPO_APORTANTE_PENSIONADO', ARRAY['1']),
  -- Pensionados: tipos de pagador, de pensión y de pensionado
  ('TIPO_APORTANTE_PENSIONADO', ARRAY['1','2','3','4'],
   'TIPO_PENSION', ARRAY['01','02','03','04','05','06','07','08','09','10','11','12','13','14','15','16','17',
                         '18','19','20','21']),
  ('TIPO_APORTANTE_PENSIONADO', ARRAY['1','2','3','4'],
   'TIPO_PENSIONADO', ARRAY['1','2','3','4','5','6','7','8','9']),
  ('TIPO_PENSIONADO', ARRAY['1','2','3','4','5','6','7','8','9'],
   'TIPO_PENSION', ARRAY['01','02','03','04','05','06','07','08','09','10','11','12','13','14','15','16','17',
                         '18','19','20','21']),
  -- Pensionado en el exterior: no el beneficiario de UPC adicional (tipo 9)
  ('TIPO_PENSIONADO', ARRAY['1','2','3','4','5','6','7','8','9'], 'RESIDENTE_EXTERIOR', ARRAY[' ']),
  ('TIPO_PENSIONADO', ARRAY['1','2','3','4','5','6','7','8'], 'RESIDENTE_EXTERIOR', ARRAY['X'])
) AS g(campo1, valores1, campo2, valores2)
CROSS JOIN LATERAL unnest(g.valores1) AS x1(valor)
CROSS JOIN LATERAL unnest(g.valores2) AS x2(valor)
JOIN ic2_campo c1 ON c1.etiqueta = g.campo1
JOIN ic2_valor_campo a ON a.campo_id = c1.id AND a.vc_valor = x1.valor
JOIN ic2_campo c2 ON c2.etiqueta = g.campo2
JOIN ic2_valor_campo b ON b.campo_id = c2.id AND b.vc_valor = x2.valor;
