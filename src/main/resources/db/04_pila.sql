-- Núcleo PILA (net.dordelix.pila): tarifas que PilaInMemoryDb carga en memoria y TarifasResolver consulta.
-- Una fila da una tarifa permitida para un contexto (ACTIVOS/PENSIONADOS) y un subsistema entre
-- periodo_inicio y periodo_fin ('yyyy-MM', inclusive; sin fin = vigente). Cada columna de
-- condición vacía acepta cualquier valor; de las filas que aplican cuentan sólo las que fijan más
-- condiciones, y sus tarifas (distintas) son las permitidas.

CREATE TABLE tarifas_pila (
  id                         serial PRIMARY KEY,
  contexto                   varchar(20) NOT NULL,
  subsistema                 varchar(20) NOT NULL,
  periodo_inicio             varchar(7) NOT NULL,
  periodo_fin                varchar(7),
  tipo_cotizante             integer,
  subtipo_cotizante          integer,
  extranjero                 char(1),
  indicador_tarifa_especial  integer,
  codigo_administradora      varchar(16),
  novedad_sln                char(1),
  tipo_entidad               integer,
  tipo_planilla              char(1),
  tipo_pensionado            integer,
  tarifa                     numeric(7,5) NOT NULL
);

-- Pensión de cotizantes activos: 16 % desde 2008 (Ley 797 de 2003).
INSERT INTO tarifas_pila (contexto, subsistema, periodo_inicio, tarifa) VALUES
  ('ACTIVOS', 'PENSION', '2008-01', 0.16);

-- Abril y mayo de 2020: aporte parcial del 3 % permitido por el Decreto 558 de 2020.
INSERT INTO tarifas_pila (contexto, subsistema, periodo_inicio, periodo_fin, tarifa) VALUES
  ('ACTIVOS', 'PENSION', '2020-04', '2020-05', 0.03);

-- Indicador de tarifa especial de pensiones: 1 actividades de alto riesgo (Decreto 2090 de 2003,
-- 10 puntos adicionales), 2 senadores, 3 CTI, 4 aviadores.
INSERT INTO tarifas_pila (contexto, subsistema, periodo_inicio, indicador_tarifa_especial, tarifa) VALUES
  ('ACTIVOS', 'PENSION', '2008-01', 1, 0.26),
  ('ACTIVOS', 'PENSION', '2008-01', 2, 0.255),
  ('ACTIVOS', 'PENSION', '2008-01', 3, 0.35),
  ('ACTIVOS', 'PENSION', '2008-01', 4, 0.21);

-- Suspensión temporal o licencia no remunerada (SLN X): sólo el aporte del empleador, 12 %.
INSERT INTO tarifas_pila (contexto, subsistema, periodo_inicio, novedad_sln, tarifa) VALUES
  ('ACTIVOS', 'PENSION', '2008-01', 'X', 0.12);

-- Pensionados que cotizan a pensión: 16 %.
INSERT INTO tarifas_pila (contexto, subsistema, periodo_inicio, tarifa) VALUES
  ('PENSIONADOS', 'PENSION', '2008-01', 0.16);

-- Salud de pensionados: 12 % (Ley 1250 de 2008). Desde 2020 la Ley 2010 de 2019 la reduce según la
-- mesada: 8 % (2020-2021) y luego 4 % para una mesada de un salario mínimo, y 10 % hasta dos
-- salarios mínimos (hasta tres desde 2024, Ley 2294 de 2023).
INSERT INTO tarifas_pila (contexto, subsistema, periodo_inicio, periodo_fin, tarifa) VALUES
  ('PENSIONADOS', 'SALUD', '2008-01', '2019-12', 0.12),
  ('PENSIONADOS', 'SALUD', '2020-01', '2021-12', 0.12),
  ('PENSIONADOS', 'SALUD', '2020-01', '2021-12', 0.10),
  ('PENSIONADOS', 'SALUD', '2020-01', '2021-12', 0.08),
  ('PENSIONADOS', 'SALUD', '2022-01', NULL, 0.12),
  ('PENSIONADOS', 'SALUD', '2022-01', NULL, 0.10),
  ('PENSIONADOS', 'SALUD', '2022-01', NULL, 0.04);
