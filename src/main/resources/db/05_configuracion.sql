-- Configuración de la validación (net.dordelix.validaciones): las tablas que lee
-- ConfiguracionesHelper (llenarConfiguraciones y los cargues por aportante y por planilla) y sus
-- datos. parametros, festivos, prestadora_servicios, centros_trabajo y vencimientos_decreto1990 se
-- crean en 01_generador.sql; aquí sólo se les añaden filas.

-- ===== Diseños de registro =====
-- Un tipo de registro por fila; sus campos en estructura_archivo con id_campo '<tipo>-<n>' (la
-- clave que leen los constructores LineaRegistroTipo1/2 y los de pensionados), pos_inicial desde 0
-- y pos_final exclusiva (substring). El código del registro ('01'/'02') no es un campo: toString()
-- escribe inicio y luego los campos. tipo_campo: A texto, N entero, D decimal, F fecha yyyy-MM-dd.
-- Un detalle ('02') cuyo nombre contiene "13" es de pensionados (TipoRegistro.getLinea).
-- Los totales (LineaRegistroTipo3-13, 31, 36, 39 y los de ADRES) no se leen de un diseño: sus
-- constructores no reciben TipoRegistro.
CREATE TABLE tipo_registro (
  id          integer PRIMARY KEY,
  longitud    integer NOT NULL,
  inicio      varchar(2) NOT NULL,
  nombre      varchar(100) NOT NULL,
  longitud_2  integer,
  longitud_3  integer,
  longitud_4  integer,
  longitud_5  integer,
  activo      boolean NOT NULL DEFAULT true,
  id_modulo   integer
);

CREATE TABLE estructura_archivo (
  id_campo       varchar(10) PRIMARY KEY,
  nombre         varchar(100) NOT NULL,
  tipo_registro  integer NOT NULL REFERENCES tipo_registro(id),
  pos_inicial    integer NOT NULL,
  pos_final      integer NOT NULL,
  tipo_campo     varchar(1) NOT NULL,
  obligatorio    boolean NOT NULL DEFAULT true,
  campotabla     varchar(60),
  seleccion_multiple boolean NOT NULL DEFAULT false
);

-- Valores posibles de un campo ("valor--descripcion"); se consulta por cada campo, sin filas.
CREATE TABLE opciones_campos_cargue (
  id_campo           varchar(10) NOT NULL REFERENCES estructura_archivo(id_campo),
  valor_posible      varchar(20) NOT NULL,
  descripcion_valor  varchar(100) NOT NULL,
  opcionactiva       boolean NOT NULL DEFAULT true
);

-- Detalle de activos: 686 posiciones; longitud_2..5 son las longitudes de versiones anteriores
-- del registro que el parser admite (sin fecha de radicación, sin fechas de novedades, sin
-- indicador de tarifa especial, sin ARL y clase del independiente).
INSERT INTO tipo_registro(id,longitud,inicio,nombre,longitud_2,longitud_3,longitud_4,longitud_5,activo,id_modulo) VALUES
(1,359,'01','ENCABEZADO ACTIVOS',0,0,0,0,true,1),
(2,686,'02','DETALLE ACTIVOS',676,514,513,506,true,1),
(12,285,'01','ENCABEZADO PENSIONADOS',0,0,0,0,true,NULL),
(13,509,'02','DETALLE PENSIONADOS 13',0,0,0,0,true,NULL);

INSERT INTO estructura_archivo(id_campo,nombre,tipo_registro,pos_inicial,pos_final,tipo_campo,obligatorio,campotabla) VALUES
('1-2','MODALIDAD_PLANILLA',1,2,3,'N',true,NULL),
('1-3','SECUENCIA',1,3,7,'N',true,NULL),
('1-4','RAZON_SOCIAL',1,7,207,'A',true,NULL),
('1-5','TIPO_DOCUMENTO',1,207,209,'A',true,NULL),
('1-6','NUMERO_DOCUMENTO',1,209,225,'A',true,NULL),
('1-7','DIGITO_VERIFICACION',1,225,226,'N',true,NULL),
('1-8','TIPO_PLANILLA',1,226,227,'A',true,NULL),
('1-9','NUMERO_PLANILLA_ASOCIADA',1,227,237,'A',true,NULL),
('1-10','FECHA_PAGO_PLANILLA_ASOCIADA',1,237,247,'F',true,NULL),
('1-11','FORMA_PRESENTACION',1,247,248,'A',true,NULL),
('1-12','CODIGO_SUCURSAL',1,248,258,'A',true,NULL),
('1-13','NOMBRE_SUCURSAL',1,258,298,'A',true,NULL),
('1-14','CODIGO_ARP',1,298,304,'A',true,NULL),
('1-15','PERIODO_PENSION',1,304,311,'A',true,NULL),
('1-16','PERIODO_SALUD',1,311,318,'A',true,NULL),
('1-17','NUMERO_AUTOLIQUIDACION',1,318,328,'A',true,NULL),
('1-18','FECHA_PAGO',1,328,338,'F',true,NULL),
('1-19','NUMERO_EMPLEADOS',1,338,343,'N',true,NULL),
('1-20','VALOR_NOMINA',1,343,355,'N',true,NULL),
('1-21','TIPO_APORTANTE',1,355,357,'N',true,NULL),
('1-22','OPERADOR',1,357,359,'N',true,NULL),
('2-2','CONSECUTIVO',2,2,7,'N',true,NULL),
('2-3','TIPO_DOCUMENTO_EMP',2,7,9,'A',true,NULL),
('2-4','NUMERO_DOCUMENTO_EMP',2,9,25,'A',true,NULL),
('2-5','TIPO_COTIZANTE',2,25,27,'N',true,NULL),
('2-6','SUB_TIPO_COTIZANTE',2,27,29,'N',true,NULL),
('2-7','EXTRANJERO',2,29,30,'A',true,NULL),
('2-8','COLOMBIANO_EXTERIOR',2,30,31,'A',true,NULL),
('2-9','DEPARTAMENTO',2,31,33,'N',true,NULL),
('2-10','MUNICIPIO',2,33,36,'N',true,NULL),
('2-11','PRIMER_APELLIDO',2,36,56,'A',true,NULL),
('2-12','SEGUNDO_APELLIDO',2,56,86,'A',true,NULL),
('2-13','PRIMER_NOMBRE',2,86,106,'A',true,NULL),
('2-14','SEGUNDO_NOMBRE',2,106,136,'A',true,NULL),
('2-15','NOVEDAD_ING',2,136,137,'A',true,NULL),
('2-16','NOVEDAD_RET',2,137,138,'A',true,NULL),
('2-17','NOVEDAD_TDE',2,138,139,'A',true,NULL),
('2-18','NOVEDAD_TAE',2,139,140,'A',true,NULL),
('2-19','NOVEDAD_TDP',2,140,141,'A',true,NULL),
('2-20','NOVEDAD_TAP',2,141,142,'A',true,NULL),
('2-21','NOVEDAD_VSP',2,142,143,'A',true,NULL),
('2-22','CORRECCION',2,143,144,'A',true,NULL),
('2-23','NOVEDAD_VST',2,144,145,'A',true,NULL),
('2-24','NOVEDAD_SLN',2,145,146,'A',true,NULL),
('2-25','NOVEDAD_IGE',2,146,147,'A',true,NULL),
('2-26','NOVEDAD_LMA',2,147,148,'A',true,NULL),
('2-27','NOVEDAD_VAC',2,148,149,'A',true,NULL),
('2-28','NOVEDAD_AVP',2,149,150,'A',true,NULL),
('2-29','NOVEDAD_VCT',2,150,151,'A',true,NULL),
('2-30','NOVEDAD_IRP',2,151,153,'N',true,NULL),
('2-31','CODIGO_AFP',2,153,159,'A',true,NULL),
('2-32','CODIGO_AFP_TRASLADO',2,159,165,'A',true,NULL),
('2-33','CODIGO_EPS',2,165,171,'A',true,NULL),
('2-34','CODIGO_EPS_TRASLADO',2,171,177,'A',true,NULL),
('2-35','CODIGO_CCF',2,177,183,'A',true,NULL),
('2-36','DIAS_PENSION',2,183,185,'N',true,NULL),
('2-37','DIAS_SALUD',2,185,187,'N',true,NULL),
('2-38','DIAS_RIESGOS',2,187,189,'N',true,NULL),
('2-39','DIAS_CAJAS',2,189,191,'N',true,NULL),
('2-40','SALARIO_BASICO',2,191,200,'N',true,NULL),
('2-41','SALARIO_INTEGRAL',2,200,201,'A',true,NULL),
('2-42','IBC_PENSION',2,201,210,'N',true,NULL),
('2-43','IBC_SALUD',2,210,219,'N',true,NULL),
('2-44','IBC_RIESGOS',2,219,228,'N',true,NULL),
('2-45','IBC_CAJAS',2,228,237,'N',true,NULL),
('2-46','TARIFA_PENSION',2,237,244,'D',true,NULL),
('2-47','COTIZACION_PENSION',2,244,253,'N',true,NULL),
('2-48','APORTE_VOLUNTARIO_AF_PENSION',2,253,262,'N',true,NULL),
('2-49','APORTE_VOLUNTARIO_AP_PENSION',2,262,271,'N',true,NULL),
('2-50','TOTAL_PENSION',2,271,280,'N',true,NULL),
('2-51','FONDO_SOLIDARIDAD',2,280,289,'N',true,NULL),
('2-52','FONDO_SUBSISTENCIA',2,289,298,'N',true,NULL),
('2-53','NO_RETENIDO_APORTES_VOLUNTARIOS',2,298,307,'N',true,NULL),
('2-54','TARIFA_SALUD',2,307,314,'D',true,NULL),
('2-55','COTIZACION_SALUD',2,314,323,'N',true,NULL),
('2-56','UPC_ADICIONAL',2,323,332,'N',true,NULL),
('2-57','NUM_AUT_INCAPACIDAD',2,332,347,'A',true,NULL),
('2-58','VALOR_INCAPACIDAD',2,347,356,'N',true,NULL),
('2-59','NUM_AUT_LICENCIA_MATERNIDAD',2,356,371,'A',true,NULL),
('2-60','VALOR_LICENCIA_MATERNIDAD',2,371,380,'N',true,NULL),
('2-61','TARIFA_RIESGOS',2,380,389,'D',true,NULL),
('2-62','CENTRO_TRABAJO',2,389,398,'N',true,NULL),
('2-63','COTIZACION_RIESGOS',2,398,407,'N',true,NULL),
('2-64','TARIFA_CCF',2,407,414,'D',true,NULL),
('2-65','APORTE_CCF',2,414,423,'N',true,NULL),
('2-66','TARIFA_SENA',2,423,430,'D',true,NULL),
('2-67','APORTE_SENA',2,430,439,'N',true,NULL),
('2-68','TARIFA_ICBF',2,439,446,'D',true,NULL),
('2-69','APORTE_ICBF',2,446,455,'N',true,NULL),
('2-70','TARIFA_ESAP',2,455,462,'D',true,NULL),
('2-71','APORTE_ESAP',2,462,471,'N',true,NULL),
('2-72','TARIFA_MINISTERIO',2,471,478,'D',true,NULL),
('2-73','APORTE_MINISTERIO',2,478,487,'N',true,NULL),
('2-3A','TIPO_DOC_BENEFICIARIO_UPC_ADICIONAL',2,487,489,'A',true,NULL),
('2-4A','NUMERO_DOC_BENEFICIARIO_UPC_ADICIONAL',2,489,505,'A',true,NULL),
('2-74','EXONERADO_LEY_1607',2,505,506,'A',true,NULL),
('2-75','CODIGO_ARL_EMP',2,506,512,'A',true,NULL),
('2-76','CLASE_RIESGO_EMP',2,512,513,'A',true,NULL),
('2-77','INDICADOR_TARIFA_PENSION',2,513,514,'A',true,NULL),
('2-78','FECHA_INGRESO',2,514,524,'F',true,NULL),
('2-79','FECHA_RETIRO',2,524,534,'F',true,NULL),
('2-80','FECHA_INICIO_VSP',2,534,544,'F',true,NULL),
('2-81','FECHA_INICIO_SLN',2,544,554,'F',true,NULL),
('2-82','FECHA_FIN_SLN',2,554,564,'F',true,NULL),
('2-83','FECHA_INICIO_IGE',2,564,574,'F',true,NULL),
('2-84','FECHA_FIN_IGE',2,574,584,'F',true,NULL),
('2-85','FECHA_INICIO_LMA',2,584,594,'F',true,NULL),
('2-86','FECHA_FIN_LMA',2,594,604,'F',true,NULL),
('2-87','FECHA_INICIO_VAC',2,604,614,'F',true,NULL),
('2-88','FECHA_FIN_VAC',2,614,624,'F',true,NULL),
('2-89','FECHA_INICIO_VCT',2,624,634,'F',true,NULL),
('2-90','FECHA_FIN_VCT',2,634,644,'F',true,NULL),
('2-91','FECHA_INICIO_IRL',2,644,654,'F',true,NULL),
('2-92','FECHA_FIN_IRL',2,654,664,'F',true,NULL),
('2-93','IBC_OTROS_PARAFISCALES',2,664,673,'N',true,NULL),
('2-94','NUMERO_HORAS_LABORADAS',2,673,676,'N',true,NULL),
('2-95','FECHA_RADICACION_EXTERIOR',2,676,686,'F',true,NULL),
('12-2','PEN_SECUENCIA_1',12,2,7,'N',true,NULL),
('12-3','PEN_RAZON_SOCIAL',12,7,157,'A',true,NULL),
('12-4','PEN_TIPO_DOCUMENTO_PAGADOR',12,157,159,'A',true,NULL),
('12-5','PEN_NUMERO_DOCUMENTO_PAGADOR',12,159,175,'A',true,NULL),
('12-6','PEN_DIGITO_VERIFICACION',12,175,176,'N',true,NULL),
('12-7','PEN_FORMA_PRESENTACION',12,176,177,'A',true,NULL),
('12-8','PEN_CODIGO_SUCURSAL',12,177,187,'A',true,NULL),
('12-9','PEN_NOMBRE_SUCURSAL',12,187,227,'A',true,NULL),
('12-10','PEN_PERIODO_PENSION',12,227,234,'A',true,NULL),
('12-11','PEN_PERIODO_SALUD',12,234,241,'A',true,NULL),
('12-12','PEN_NUMERO_PLANILLA',12,241,251,'A',true,NULL),
('12-13','PEN_FECHA_PAGO_PLANILLA',12,251,261,'F',true,NULL),
('12-14','PEN_NUMERO_PENSIONADOS',12,261,268,'N',true,NULL),
('12-15','PEN_VALOR_NOMINA',12,268,280,'N',true,NULL),
('12-16','PEN_TIPO_PAGADOR',12,280,282,'N',true,NULL),
('12-17','PEN_CODIGO_OPERADOR',12,282,284,'N',true,NULL),
('12-18','PEN_TIPO_PLANILLA',12,284,285,'A',true,NULL),
('13-2','PEN_SECUENCIA_2',13,2,9,'N',true,NULL),
('13-3','PEN_PRIMER_APELLIDO',13,9,29,'A',true,NULL),
('13-4','PEN_SEGUNDO_APELLIDO',13,29,59,'A',true,NULL),
('13-5','PEN_PRIMER_NOMBRE',13,59,79,'A',true,NULL),
('13-6','PEN_SEGUNDO_NOMBRE',13,79,109,'A',true,NULL),
('13-7','PEN_TIPO_DOCUMENTO_PENSIONADO',13,109,111,'A',true,NULL),
('13-8','PEN_NUMERO_DOCUMENTO_PENSIONADO',13,111,127,'A',true,NULL),
('13-9','PEN_TIPO_PENSION',13,127,129,'N',true,NULL),
('13-10','PEN_PENSION_COMPARTIDA',13,129,130,'A',true,NULL),
('13-11','PEN_PRIMER_APELLIDO_CAUSANTE',13,130,150,'A',true,NULL),
('13-12','PEN_SEGUNDO_APELLIDO_CAUSANTE',13,150,180,'A',true,NULL),
('13-13','PEN_PRIMER_NOMBRE_CAUSANTE',13,180,200,'A',true,NULL),
('13-14','PEN_SEGUNDO_NOMBRE_CAUSANTE',13,200,230,'A',true,NULL),
('13-15','PEN_TIPO_DOCUMENTO_CAUSANTE',13,230,232,'A',true,NULL),
('13-16','PEN_NUMERO_DOCUMENTO_CAUSANTE',13,232,248,'A',true,NULL),
('13-17','PEN_TIPO_PENSIONADO',13,248,249,'N',true,NULL),
('13-18','PEN_PENSIONADO_EXTERIOR',13,249,250,'A',true,NULL),
('13-19','PEN_CODIGO_DEPARTAMENTO',13,250,252,'N',true,NULL),
('13-20','PEN_CODIGO_MUNICIPIO',13,252,255,'N',true,NULL),
('13-21','PEN_PAGO_EXTERIOR',13,255,256,'A',true,NULL),
('13-22','PEN_NOVEDAD_ING',13,256,257,'A',true,NULL),
('13-23','PEN_NOVEDAD_RET',13,257,258,'A',true,NULL),
('13-24','PEN_NOVEDAD_TDE',13,258,259,'A',true,NULL),
('13-25','PEN_NOVEDAD_TAE',13,259,260,'A',true,NULL),
('13-26','PEN_NOVEDAD_TDP',13,260,261,'A',true,NULL),
('13-27','PEN_NOVEDAD_TAP',13,261,262,'A',true,NULL),
('13-28','PEN_NOVEDAD_VSP',13,262,263,'A',true,NULL),
('13-29','PEN_NOVEDAD_SUS',13,263,264,'A',true,NULL),
('13-30','PEN_CODIGO_AFP',13,264,270,'A',true,NULL),
('13-31','PEN_CODIGO_AFP_TRASLADO',13,270,276,'A',true,NULL),
('13-32','PEN_CODIGO_EPS',13,276,282,'A',true,NULL),
('13-33','PEN_CODIGO_EPS_TRASLADO',13,282,288,'A',true,NULL),
('13-34','PEN_CODIGO_CCF',13,288,294,'A',true,NULL),
('13-35','PEN_DIAS_PENSION',13,294,296,'N',true,NULL),
('13-36','PEN_DIAS_FSP',13,296,298,'N',true,NULL),
('13-37','PEN_DIAS_SALUD',13,298,300,'N',true,NULL),
('13-38','PEN_DIAS_CAJAS',13,300,302,'N',true,NULL),
('13-39','PEN_IBC',13,302,311,'N',true,NULL),
('13-40','PEN_TARIFA_PENSION',13,311,318,'D',true,NULL),
('13-41','PEN_COTIZACION_PENSION',13,318,327,'N',true,NULL),
('13-42','PEN_APORTE_VOLUNTARIO_AF_PENSION',13,327,336,'N',true,NULL),
('13-43','PEN_TOTAL_PENSION',13,336,345,'N',true,NULL),
('13-44','PEN_NO_RETENIDO_APORTES_VOLUNTARIOS',13,345,354,'N',true,NULL),
('13-45','PEN_APORTE_FONDO_SOLIDARIDAD',13,354,363,'N',true,NULL),
('13-46','PEN_APORTE_FONDO_SUBSISTENCIA',13,363,372,'N',true,NULL),
('13-47','PEN_APORTE_SUBSISTENCIA_SUPERIOR_10',13,372,381,'N',true,NULL),
('13-48','PEN_TARIFA_SALUD',13,381,388,'D',true,NULL),
('13-49','PEN_COTIZACION_SALUD',13,388,397,'N',true,NULL),
('13-50','PEN_UPC_ADICIONAL',13,397,406,'N',true,NULL),
('13-51','PEN_TARIFA_CCF',13,406,413,'D',true,NULL),
('13-52','PEN_APORTE_CCF',13,413,422,'N',true,NULL),
('13-53','PEN_TIPO_DOC_BENEFICIARIO_UPC_ADICIONAL',13,422,424,'A',true,NULL),
('13-54','PEN_NUMERO_DOC_BENEFICIARIO_UPC_ADICIONAL',13,424,440,'A',true,NULL),
('13-55','PEN_FECHA_INGRESO',13,440,450,'F',true,NULL),
('13-56','PEN_FECHA_RETIRO',13,450,460,'F',true,NULL),
('13-57','PEN_FECHA_INICIO_VSP',13,460,470,'F',true,NULL),
('13-58','PEN_MESADA_PENSIONAL',13,470,479,'N',true,NULL),
('13-59','PEN_FECHA_RADICACION_EXTERIOR',13,479,489,'F',true,NULL),
('13-60','PEN_FECHA_INICIO_SUS',13,489,499,'F',true,NULL),
('13-61','PEN_FECHA_FIN_SUS',13,499,509,'F',true,NULL);

-- ===== Configuración de las validaciones =====
-- validacion: un método público (clase, metodo) que se invoca por reflexión con el Cotizante o el
-- Pensionado; tipo_validacion 'encabezado' va al mapa del encabezado, cualquier otro al del
-- detalle. Un grupo (id_grupo_validacion) reúne validaciones en su orden; una característica
-- (id_caracteristica_comun) une tipos de cotizante y de planilla con grupos. La llave de una línea
-- es el tipo de cotizante sin ceros a la izquierda seguido de tipo_planilla, que guarda lo que
-- agrega Cotizante.obtenerLlave / Pensionado.obtenerLlave: '' (planilla E), la letra de la
-- planilla, el código del archivo (AFP, EPS, ...) o la letra y el código ('NAFP'). En el
-- encabezado tipo_planilla es la llave completa ('' = "all"). Aquí no hay filas: cada validación
-- trae las suyas. Los nombres de columna no se repiten entre validacion y
-- grupo_validaciones_x_validacion porque las consultas no los califican.
CREATE TABLE validacion (
  id               integer PRIMARY KEY,
  nombre           varchar(200) NOT NULL,
  tipo_validacion  varchar(30) NOT NULL,
  clase            varchar(200) NOT NULL,
  metodo           varchar(100) NOT NULL
);

CREATE TABLE grupo_validaciones_x_validacion (
  id_grupo_validacion   integer NOT NULL,
  id_validacion         integer NOT NULL REFERENCES validacion(id),
  estado                varchar(1) NOT NULL DEFAULT 'A',
  orden                 integer NOT NULL DEFAULT 0,
  bloquea               boolean NOT NULL DEFAULT false,
  fecha_aplicacion      date,
  fecha_fin_aplicacion  date,
  PRIMARY KEY (id_grupo_validacion, id_validacion)
);

CREATE TABLE caracteristicas_cotizante (
  id                       integer PRIMARY KEY,
  tipo_cotizante           varchar(2) NOT NULL,
  subtipo_cotizante        varchar(2),
  id_caracteristica_comun  integer NOT NULL,
  tipo_planilla            varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE caracteristicas_cotizante_x_grupo (
  id_caracteristica_comun  integer NOT NULL,
  id_grupo_validacion      integer NOT NULL
);

-- Validaciones de un grupo que no corren para las líneas de una característica.
CREATE TABLE grupo_x_validacion_exceptuado (
  id_grupo_validacion  integer NOT NULL,
  id_validacion        integer NOT NULL REFERENCES validacion(id)
);

CREATE TABLE caracteristicas_cot_x_grupo_exceptuado (
  id_grupo_validacion      integer NOT NULL,
  id_caracteristica_comun  integer NOT NULL
);

-- Validaciones que no corren para un tipo de cotizante, escrito sin ceros a la izquierda ('1').
CREATE TABLE validaciones_exceptuado_x_tipo_cotizante (
  id_validacion   integer NOT NULL REFERENCES validacion(id),
  tipo_cotizante  varchar(2) NOT NULL
);

-- ===== Catálogos =====
CREATE TABLE tipos_documento (tipo_documento varchar(2) PRIMARY KEY);
INSERT INTO tipos_documento VALUES ('CC'), ('CE'), ('TI'), ('RC'), ('PA'), ('CD'), ('SC'), ('PE'), ('PT'), ('NI');

CREATE TABLE tipos_planilla (tipo_planilla varchar(1) PRIMARY KEY);
INSERT INTO tipos_planilla VALUES ('E'), ('A'), ('S'), ('I'), ('Y'), ('M'), ('N'), ('H'), ('T'), ('F'), ('J'), ('X'),
  ('U'), ('K'), ('P'), ('R'), ('L');

-- U única, S sucursal, C consolidado, D dependencia.
CREATE TABLE formas_presentacion (forma varchar(1) PRIMARY KEY);
INSERT INTO formas_presentacion VALUES ('U'), ('S'), ('C'), ('D');

CREATE TABLE tipos_aportante (tipo_aportante varchar(2) PRIMARY KEY);
INSERT INTO tipos_aportante VALUES ('1'), ('2'), ('3'), ('4'), ('5'), ('6'), ('7'), ('8'), ('9'), ('10'), ('11');

CREATE TABLE operadores_inf (opr_codigo varchar(2) PRIMARY KEY);
INSERT INTO operadores_inf VALUES ('83'), ('84'), ('85'), ('86'), ('88'), ('89'), ('90');

CREATE TABLE tipos_cotizante (tipo_cotizante varchar(2) PRIMARY KEY);
INSERT INTO tipos_cotizante VALUES ('01'), ('02'), ('03'), ('04'), ('12'), ('15'), ('16'), ('18'), ('19'), ('20'),
  ('21'), ('22'), ('23'), ('30'), ('31'), ('32'), ('33'), ('34'), ('35'), ('36'), ('40'), ('41'), ('42'), ('43'),
  ('44'), ('45'), ('47'), ('51'), ('52'), ('53'), ('54'), ('55'), ('56'), ('57'), ('58'), ('59'), ('61'), ('62');

CREATE TABLE sub_tipos_cotizante (sub_tipo_cotizante varchar(2) PRIMARY KEY);
INSERT INTO sub_tipos_cotizante VALUES ('00'), ('01'), ('02'), ('03'), ('04'), ('05'), ('06'), ('09');

-- Actividades económicas (CIIU rev. 4) que puede declarar el aportante.
CREATE TABLE act_economicas (act_codigo varchar(10) PRIMARY KEY);
INSERT INTO act_economicas VALUES ('0111'), ('1011'), ('1410'), ('2511'), ('4111'), ('4290'), ('4711'), ('4921'),
  ('5511'), ('5611'), ('6201'), ('6419'), ('6810'), ('6910'), ('6920'), ('7010'), ('7830'), ('8211'), ('8412'),
  ('8511'), ('8610'), ('9499');

-- Departamentos (DANE) y algunos municipios; la llave del mapa es 'departamento-municipio' sin
-- ceros a la izquierda.
CREATE TABLE departamentos (dep_coddepa integer PRIMARY KEY);
INSERT INTO departamentos VALUES (5), (8), (11), (13), (15), (17), (18), (19), (20), (23), (25), (27), (41), (44), (47),
  (50), (52), (54), (63), (66), (68), (70), (73), (76), (81), (85), (86), (88), (91), (94), (95), (97), (99);

CREATE TABLE municipios (
  mun_coddepa  integer NOT NULL REFERENCES departamentos(dep_coddepa),
  mun_codmuni  integer NOT NULL,
  PRIMARY KEY (mun_coddepa, mun_codmuni)
);
-- Las capitales (001, salvo Cundinamarca), Soacha, Chía, Bello, Itagüí y Envigado.
INSERT INTO municipios VALUES (5, 1), (5, 88), (5, 266), (5, 360), (8, 1), (11, 1), (13, 1), (15, 1), (17, 1), (18, 1),
  (19, 1), (20, 1), (23, 1), (25, 175), (25, 754), (27, 1), (41, 1), (44, 1), (47, 1), (50, 1), (52, 1), (54, 1),
  (63, 1), (66, 1), (68, 1), (70, 1), (73, 1), (76, 1), (81, 1), (85, 1), (86, 1), (88, 1), (91, 1), (94, 1), (95, 1),
  (97, 1), (99, 1);

-- Categoría del municipio (Ley 617 de 2000: E especial, 1 a 6); la llave es departamento seguido
-- del municipio, sin separador.
CREATE TABLE categoria_municipios (
  dep_coddepa  integer NOT NULL,
  mun_codmuni  integer NOT NULL,
  categoria    varchar(2) NOT NULL,
  PRIMARY KEY (dep_coddepa, mun_codmuni)
);
INSERT INTO categoria_municipios VALUES (11, 1, 'E'), (5, 1, 'E'), (76, 1, 'E'), (8, 1, 'E'), (68, 1, 'E'),
  (13, 1, '1'), (27, 1, '5'), (25, 754, '1'), (25, 175, '2'), (99, 1, '6');

-- ===== Administradoras =====
INSERT INTO prestadora_servicios (pse_codigo, pse_nit, pse_dig_ver, pse_nombre, pse_nombre_corto, pse_tipo, pse_estado,
  pse_inactivacion_definitiva, pse_fecha_inicio, pse_fecha_fin, pse_codigoreemplazo, pse_subsidiado) VALUES
  ('230201', '800138188', '1', 'ADMINISTRADORA DE FONDOS DE PENSIONES 230201', 'AFP 230201', 'AFP', 'A', 'N', '1994-04-01', NULL, NULL, 'N'),
  ('230301', '800144331', '3', 'ADMINISTRADORA DE FONDOS DE PENSIONES 230301', 'AFP 230301', 'AFP', 'A', 'N', '1994-04-01', NULL, NULL, 'N'),
  ('231001', '800149496', '2', 'ADMINISTRADORA DE FONDOS DE PENSIONES 231001', 'AFP 231001', 'AFP', 'A', 'N', '1994-04-01', NULL, NULL, 'N'),
  ('25-14', '900336004', '7', 'ADMINISTRADORA DEL REGIMEN DE PRIMA MEDIA 25-14', 'AFP 25-14', 'AFP', 'A', 'N', '2012-10-01', NULL, NULL, 'N'),
  ('25-11', '860013816', '1', 'ADMINISTRADORA DEL REGIMEN DE PRIMA MEDIA 25-11', 'AFP 25-11', 'AFP', 'I', 'S', '1994-04-01', '2012-09-30', '25-14', 'N'),
  ('EPS005', '800251440', '6', 'ENTIDAD PROMOTORA DE SALUD EPS005', 'EPS005', 'EPS', 'A', 'N', '1995-01-01', NULL, NULL, 'N'),
  ('EPS008', '860066942', '7', 'ENTIDAD PROMOTORA DE SALUD EPS008', 'EPS008', 'EPS', 'A', 'N', '1995-01-01', NULL, NULL, 'N'),
  ('EPS010', '800088702', '2', 'ENTIDAD PROMOTORA DE SALUD EPS010', 'EPS010', 'EPS', 'A', 'N', '1995-01-01', NULL, NULL, 'N'),
  ('EPS044', '901097473', '5', 'ENTIDAD PROMOTORA DE SALUD EPS044', 'EPS044', 'EPS', 'A', 'N', '2017-08-01', NULL, NULL, 'N'),
  ('14-8', '860503617', '3', 'ADMINISTRADORA DE RIESGOS LABORALES 14-8', 'ARL 14-8', 'ARP', 'A', 'N', '1994-08-01', NULL, NULL, 'N'),
  ('14-17', '860002183', '9', 'ADMINISTRADORA DE RIESGOS LABORALES 14-17', 'ARL 14-17', 'ARP', 'A', 'N', '1994-08-01', NULL, NULL, 'N'),
  ('14-28', '800256161', '9', 'ADMINISTRADORA DE RIESGOS LABORALES 14-28', 'ARL 14-28', 'ARP', 'A', 'N', '1994-08-01', NULL, NULL, 'N'),
  ('14-29', '860002503', '2', 'ADMINISTRADORA DE RIESGOS LABORALES 14-29', 'ARL 14-29', 'ARP', 'A', 'N', '1994-08-01', NULL, NULL, 'N'),
  ('CCF06', '890102002', '2', 'CAJA DE COMPENSACION FAMILIAR CCF06', 'CCF06', 'CCF', 'A', 'N', '1982-01-01', NULL, NULL, 'N'),
  ('CCF21', '860013570', '3', 'CAJA DE COMPENSACION FAMILIAR CCF21', 'CCF21', 'CCF', 'A', 'N', '1982-01-01', NULL, NULL, 'N'),
  ('CCF22', '860007336', '1', 'CAJA DE COMPENSACION FAMILIAR CCF22', 'CCF22', 'CCF', 'A', 'N', '1982-01-01', NULL, NULL, 'N'),
  ('CCF24', '860066942', '7', 'CAJA DE COMPENSACION FAMILIAR CCF24', 'CCF24', 'CCF', 'A', 'N', '1982-01-01', NULL, NULL, 'N'),
  ('CCF29', '891680089', '4', 'CAJA DE COMPENSACION FAMILIAR CCF29', 'CCF29', 'CCF', 'A', 'N', '1982-01-01', NULL, NULL, 'N');

-- Códigos que el código de validación nombra: MIN001, MIN002 y MIN003 (Constantes.CODIGO_MINPS_00x;
-- ValidadorEntidad y ValidadorEntidadPensionado), RES011 (régimen especial de los aportantes tipo 5)
-- y FSP001 (Constantes.FSP_CODIGO, que Utilidades.validarAdministradoraActiva busca como '--FSP').
-- Nombre del fondo: Ley 100 de 1993, artículo 25, que crea el Fondo de Solidaridad Pensional (citado
-- en el Decreto 1127 de 1994, uniderecho.com). No se halló fuente publicada del NIT de ninguno de
-- los cinco ni del nombre oficial de los otros cuatro: el NIT va vacío (no NULL: la carga de
-- ConfiguracionesHelper.obtenerEntidadesSistema2 lo recorta) y el nombre es genérico, como en las
-- filas de arriba; sin fecha de inicio, cada uno rige en todo periodo.
INSERT INTO prestadora_servicios (pse_codigo, pse_nit, pse_dig_ver, pse_nombre, pse_nombre_corto, pse_tipo, pse_estado,
  pse_inactivacion_definitiva, pse_fecha_inicio, pse_fecha_fin, pse_codigoreemplazo, pse_subsidiado) VALUES
  ('MIN001', '', NULL, 'ADMINISTRADORA DE SALUD MIN001', 'MIN001', 'EPS', 'A', 'N', NULL, NULL, NULL, 'N'),
  ('MIN002', '', NULL, 'ADMINISTRADORA DE SALUD MIN002', 'MIN002', 'EPS', 'A', 'N', NULL, NULL, NULL, 'N'),
  ('MIN003', '', NULL, 'ADMINISTRADORA DE SALUD MIN003', 'MIN003', 'EPS', 'A', 'N', NULL, NULL, NULL, 'N'),
  ('RES011', '', NULL, 'ENTIDAD DE REGIMEN ESPECIAL RES011', 'RES011', 'EPS', 'A', 'N', NULL, NULL, NULL, 'N'),
  ('FSP001', '', NULL, 'FONDO DE SOLIDARIDAD PENSIONAL', 'FSP001', 'FSP', 'A', 'N', NULL, NULL, NULL, 'N');

-- Cajas de compensación por departamento (llave 'caja--departamento').
CREATE TABLE dep_ccf (
  dcf_cod_ccf  varchar(6) NOT NULL,
  dcf_cod_dep  integer NOT NULL REFERENCES departamentos(dep_coddepa),
  PRIMARY KEY (dcf_cod_ccf, dcf_cod_dep)
);
INSERT INTO dep_ccf VALUES ('CCF06', 8), ('CCF21', 11), ('CCF22', 11), ('CCF24', 11), ('CCF21', 25), ('CCF22', 25),
  ('CCF24', 25), ('CCF29', 27);

-- NIT de los aportantes autorizados para el tipo de cotizante 58.
CREATE TABLE nit_cotizante_58 (nc_nit varchar(16) PRIMARY KEY);
INSERT INTO nit_cotizante_58 VALUES ('899999001');

-- Cooperativas de trabajo asociado exentas de aportes parafiscales; aporta_paraf 'S' si aun así
-- aporta.
CREATE TABLE cooperativas_exentas (
  nit           varchar(16) PRIMARY KEY,
  aporta_paraf  varchar(1) NOT NULL
);
INSERT INTO cooperativas_exentas VALUES ('830000001', 'N'), ('830000002', 'S');

-- ===== Tarifas =====
-- Clases de riesgo laboral (Decreto 1772 de 1994): tarifa mínima, inicial y máxima como fracción
-- del IBC; la inicial es la que se compara con la tarifa declarada.
CREATE TABLE clases_riesgo (
  cr_codigo         integer PRIMARY KEY,
  cr_nombre         varchar(20) NOT NULL,
  cr_valor_minimo   numeric(7,5) NOT NULL,
  cr_valor_maximo   numeric(7,5) NOT NULL,
  cr_valor_inicial  numeric(7,5) NOT NULL
);
INSERT INTO clases_riesgo VALUES (1, 'CLASE I', 0.00348, 0.00696, 0.00522), (2, 'CLASE II', 0.00435, 0.01653, 0.01044),
  (3, 'CLASE III', 0.00783, 0.04089, 0.02436), (4, 'CLASE IV', 0.01740, 0.06960, 0.04350),
  (5, 'CLASE V', 0.03219, 0.08700, 0.06960);

-- Subcuenta de subsistencia del fondo de solidaridad pensional de los activos (Ley 797 de 2003):
-- fracción del IBC por rango de salarios mínimos. Los rangos son enteros y las marcas de inclusión
-- 1/0, como los lee ValidadorCotizacion.obtenerPorcentajeFSP; una fila por año.
CREATE TABLE tarifas_fsp (
  tfsp_ano                    varchar(4) NOT NULL,
  tfsp_rango_inicial_smlmv    integer NOT NULL,
  tfsp_rango_final_smlmv      integer NOT NULL,
  tfsp_porcentaje_cotizacion  numeric(6,4) NOT NULL,
  tfsp_inclusive_inicio       integer NOT NULL,
  tfsp_inclusive_fin          integer NOT NULL
);
INSERT INTO tarifas_fsp
SELECT a::varchar, r.ini, r.fin, r.pct, r.incl_ini, r.incl_fin
FROM generate_series(2008, 2025) AS a
CROSS JOIN (VALUES (4, 16, 0.005, 1, 0), (16, 17, 0.007, 1, 0), (17, 18, 0.009, 1, 0), (18, 19, 0.011, 1, 0),
  (19, 20, 0.013, 1, 1), (20, 25, 0.015, 0, 1)) AS r(ini, fin, pct, incl_ini, incl_fin)
ORDER BY a, r.ini;

-- Fondo de solidaridad pensional de los pensionados: por rango del IBC en salarios mínimos,
-- porcentaje (sobre 100) para las subcuentas de solidaridad y de subsistencia, con la misma escala
-- de los activos (Ley 797 de 2003). Los rangos cubren todo IBC.
CREATE TABLE tarifas_fsp_pen (
  tfsp_porcentaje_solidaridad   numeric(5,2) NOT NULL,
  tfsp_porcentaje_subsistencia  numeric(5,2) NOT NULL,
  tfsp_rango_inicial_smlmv      integer NOT NULL,
  tfsp_rango_final_smlmv        integer NOT NULL,
  tfsp_inclusive_inicio         boolean NOT NULL,
  tfsp_inclusive_fin            boolean NOT NULL
);
INSERT INTO tarifas_fsp_pen VALUES (0, 0, 0, 4, true, false), (0.5, 0.5, 4, 16, true, false), (0.5, 0.7, 16, 17, true, false),
  (0.5, 0.9, 17, 18, true, false), (0.5, 1.1, 18, 19, true, false), (0.5, 1.3, 19, 20, true, true),
  (0.5, 1.5, 20, 999, false, true);

-- ===== Vencimientos e intereses =====
-- Vencimientos hasta febrero de 2017 (Decreto 1670 de 2007): día hábil por clase de aportante
-- (A: 200 o más cotizantes; B, C y D: los demás; I: independientes) y los dos últimos dígitos del
-- documento. Desde marzo de 2017 rige vencimientos_decreto1990 (01_generador.sql).
CREATE TABLE vencimientos (
  tipo_aportante   varchar(2) NOT NULL,
  digitos          varchar(5) NOT NULL,
  dia_vencimiento  integer NOT NULL
);
INSERT INTO vencimientos (tipo_aportante, digitos, dia_vencimiento)
SELECT c.clase, r.digitos, r.orden + 1
FROM (VALUES
  ('A', ARRAY['00-10','11-23','24-36','37-49','50-62','63-75','76-88','89-99']),
  ('B', ARRAY['00-08','09-16','17-24','25-32','33-40','41-48','49-56','57-64','65-72','73-79','80-86','87-93','94-99']),
  ('C', ARRAY['00-08','09-16','17-24','25-32','33-40','41-48','49-56','57-64','65-72','73-79','80-86','87-93','94-99']),
  ('D', ARRAY['00-08','09-16','17-24','25-32','33-40','41-48','49-56','57-64','65-72','73-79','80-86','87-93','94-99']),
  ('I', ARRAY['00-07','08-14','15-21','22-28','29-35','36-42','43-49','50-56','57-63','64-69','70-75','76-81','82-87',
              '88-93','94-99'])
) AS c(clase, rangos)
CROSS JOIN LATERAL unnest(c.rangos) WITH ORDINALITY AS r(digitos, orden);

-- Tasa de usura efectiva anual (fracción) certificada para cada mes; calcularIntereses la aplica
-- por días sobre 366. factor_bruto y factor_rango no los lee ningún cálculo.
CREATE TABLE porcentajes_intereses (
  fecha_inicio  date NOT NULL,
  fecha_fin     date NOT NULL,
  numero_dias   integer NOT NULL,
  factor_bruto  double precision,
  factor_rango  double precision,
  tasa_anual    double precision NOT NULL
);
INSERT INTO porcentajes_intereses (fecha_inicio, fecha_fin, numero_dias, tasa_anual)
SELECT t.mes, (t.mes + interval '1 month - 1 day')::date, (t.mes + interval '1 month')::date - t.mes, t.tasa
FROM (VALUES
  -- Tasa de usura del crédito de consumo y ordinario, de las notas de prensa que citan cada certificación
  -- de la Superintendencia Financiera; los meses sin fuente encontrada no tienen fila (ver README).
  (date '2017-01-01', 0.3351), -- Caracol, 26-12-2016, Res. SFC 1612 de 2016: 1-ene a 31-mar-2017 (caracol.com.co/noticias/actualidad/a-partir-del-primero-de-enero-la-tasa-de-usura-sera-del-3351-por-ciento/20161226/nota/3341117.aspx)
  ('2017-02-01', 0.3351), -- (misma nota)
  ('2017-03-01', 0.3351), -- (misma nota)
  ('2017-04-01', 0.3350), -- Caracol, 28-03-2017, Res. SFC 0488 de 2017: 1-abr a 30-jun (caracol.com.co/noticias/economia/a-partir-de-abril-la-tasa-de-interes-bancario-y-de-usura-bajaran-superfinanciera/20170328/nota/3420874.aspx)
  ('2017-05-01', 0.3350), -- (misma nota)
  ('2017-06-01', 0.3350), -- (misma nota)
  ('2017-09-01', 0.3222), -- La República, 2017: octubre 31,73 % frente a 32,22 % de septiembre (amp.larepublica.co/finanzas/la-tasa-de-usura-para-octubre-sera-de-31-73-segun-anuncio-la-superfinanciera-2553820)
  ('2017-10-01', 0.3173), -- (misma nota)
  ('2017-11-01', 0.3144), -- Caracol, 29-11-2017: diciembre 31,16 %, noviembre 31,44 % (caracol.com.co/noticias/economia/tasa-de-usura-sera-de-3116-en-diciembre/20171129/nota/3651391.aspx)
  ('2017-12-01', 0.3116), -- (misma nota)
  ('2018-01-01', 0.3104), -- El Tiempo, 28-12-2017, Res. SFC 1890 de 2017 (eltiempo.com/economia/sector-financiero/tasa-de-usura-en-colombia-165992)
  ('2018-02-01', 0.3152), -- Dinero, 28-02-2018: marzo 31,02 % frente a 31,52 % de febrero (dinero.com/economia/articulo/tasa-de-usura-vigente-para-marzo-2018/255828)
  ('2018-03-01', 0.3102), -- (misma nota)
  ('2018-04-01', 0.3072), -- El Mundo, 2018 (elmundo.com/noticia/De-30-72sera-la-tasa-de-usura-en-abril/368953)
  ('2018-05-01', 0.3066), -- El Colombiano, 2018 (elcolombiano.com/negocios/economia/desde-mayo-la-tasa-de-usura-en-colombia-sera-de-30-66-FM8619430)
  ('2018-06-01', 0.3042), -- El Heraldo, 29-06-2018: julio 30,05 %, junio 30,42 % (elheraldoco-elheraldo-prod.web.arc-cdn.net/economia/2018/06/29/tasa-de-usura-para-de-julio-sera-de-3005)
  ('2018-07-01', 0.3005), -- (misma nota)
  ('2018-08-01', 0.2991), -- Hoy Diario del Magdalena, 2018: septiembre 29,72 %, agosto 29,91 % (hoydiariodelmagdalena.com.co/archivos/133059)
  ('2018-09-01', 0.2972), -- (misma nota)
  ('2018-10-01', 0.2945), -- La FM, 2018 (lafm.com.co/economia/tasa-de-usura-para-octubre-se-ubicara-en-2945)
  ('2018-11-01', 0.2924), -- Pulzo, 2018 (pulzo.com/economia/tasa-usura-colombia-noviembre-2018-PP584090)
  ('2019-01-01', 0.2874), -- Saimyr, Res. SFC 111 de 2019: febrero 29,55 % frente a 28,74 % de enero (saimyr.com.co/index.php/blog/145-interes-bancario-corriente-para-febrero-2019)
  ('2019-02-01', 0.2955), -- (misma nota)
  ('2019-04-01', 0.2898), -- Portafolio, 2019: mayo sube 3 pb sobre 28,98 % de abril (pre.portafolio.co/amp/economia/tasa-de-usura-subira-en-mayo-de-2019-529089)
  ('2019-05-01', 0.2901), -- El Heraldo, 31-05-2019: junio 28,95 %, mayo 29,01 % (elheraldo.co/economia/2019/05/31/tasa-de-usura-para-creditos-de-consumo-en-junio-sera-de-2895)
  ('2019-06-01', 0.2895), -- (misma nota)
  ('2019-07-01', 0.2892), -- El Espectador, 2019 (elespectador.com/economia/baja-la-tasa-de-usura-especialmente-para-los-microcreditos-article-868236/)
  ('2019-11-01', 0.2855), -- La República, 2019: diciembre 28,37 %, noviembre 28,55 % (amp.larepublica.co/finanzas/tasa-de-usura-de-creditos-de-consumo-y-ordinario-para-diciembre-se-ubicara-en-28-37-2938972)
  ('2019-12-01', 0.2837)  -- (misma nota)
) AS t(mes, tasa);

-- Festivos de Colombia de 2014 a 2025 (01_generador.sql trae dos de 2014), según el art. 1 de la Ley 51
-- de 1983 (citado por Pulzo, pulzo.com/amp/nacion/festivos-colombia-2023-habra-20-durante-todo-ano-PP2109533,
-- y Alerta Bogotá, alertabogota.com/noticias/nacional/la-ley-gracias-la-cual-los-colombianos-tienen-tantos-puentes-festivos):
-- fijos el 1-ene, 1-may, 20-jul, 7-ago, 8-dic y 25-dic; trasladados al lunes siguiente el 6-ene, 19-mar,
-- 29-jun, 15-ago, 12-oct, 1-nov, 11-nov, Ascensión, Corpus Christi y Sagrado Corazón; Jueves y Viernes
-- Santo. Los móviles se cuentan desde el domingo de Pascua (calendario gregoriano) que va con cada año.
INSERT INTO festivos (fes_fecha) VALUES
  -- 2014 (Pascua: 20-04)
  ('2014-01-01'), ('2014-01-06'), ('2014-03-24'), ('2014-04-17'), ('2014-04-18'), ('2014-05-01'), ('2014-06-02'), ('2014-06-23'), ('2014-06-30'),
  ('2014-07-20'), ('2014-08-07'), ('2014-08-18'), ('2014-10-13'), ('2014-11-03'), ('2014-11-17'), ('2014-12-08'), ('2014-12-25'),
  -- 2015 (Pascua: 05-04)
  ('2015-01-01'), ('2015-01-12'), ('2015-03-23'), ('2015-04-02'), ('2015-04-03'), ('2015-05-01'), ('2015-05-18'), ('2015-06-08'), ('2015-06-15'),
  ('2015-06-29'), ('2015-07-20'), ('2015-08-07'), ('2015-08-17'), ('2015-10-12'), ('2015-11-02'), ('2015-11-16'), ('2015-12-08'), ('2015-12-25'),
  -- 2016 (Pascua: 27-03)
  ('2016-01-01'), ('2016-01-11'), ('2016-03-21'), ('2016-03-24'), ('2016-03-25'), ('2016-05-01'), ('2016-05-09'), ('2016-05-30'), ('2016-06-06'),
  ('2016-07-04'), ('2016-07-20'), ('2016-08-07'), ('2016-08-15'), ('2016-10-17'), ('2016-11-07'), ('2016-11-14'), ('2016-12-08'), ('2016-12-25'),
  -- 2017 (Pascua: 16-04)
  ('2017-01-01'), ('2017-01-09'), ('2017-03-20'), ('2017-04-13'), ('2017-04-14'), ('2017-05-01'), ('2017-05-29'), ('2017-06-19'), ('2017-06-26'),
  ('2017-07-03'), ('2017-07-20'), ('2017-08-07'), ('2017-08-21'), ('2017-10-16'), ('2017-11-06'), ('2017-11-13'), ('2017-12-08'), ('2017-12-25'),
  -- 2018 (Pascua: 01-04)
  ('2018-01-01'), ('2018-01-08'), ('2018-03-19'), ('2018-03-29'), ('2018-03-30'), ('2018-05-01'), ('2018-05-14'), ('2018-06-04'), ('2018-06-11'),
  ('2018-07-02'), ('2018-07-20'), ('2018-08-07'), ('2018-08-20'), ('2018-10-15'), ('2018-11-05'), ('2018-11-12'), ('2018-12-08'), ('2018-12-25'),
  -- 2019 (Pascua: 21-04)
  ('2019-01-01'), ('2019-01-07'), ('2019-03-25'), ('2019-04-18'), ('2019-04-19'), ('2019-05-01'), ('2019-06-03'), ('2019-06-24'), ('2019-07-01'),
  ('2019-07-20'), ('2019-08-07'), ('2019-08-19'), ('2019-10-14'), ('2019-11-04'), ('2019-11-11'), ('2019-12-08'), ('2019-12-25'),
  -- 2020 (Pascua: 12-04)
  ('2020-01-01'), ('2020-01-06'), ('2020-03-23'), ('2020-04-09'), ('2020-04-10'), ('2020-05-01'), ('2020-05-25'), ('2020-06-15'), ('2020-06-22'),
  ('2020-06-29'), ('2020-07-20'), ('2020-08-07'), ('2020-08-17'), ('2020-10-12'), ('2020-11-02'), ('2020-11-16'), ('2020-12-08'), ('2020-12-25'),
  -- 2021 (Pascua: 04-04)
  ('2021-01-01'), ('2021-01-11'), ('2021-03-22'), ('2021-04-01'), ('2021-04-02'), ('2021-05-01'), ('2021-05-17'), ('2021-06-07'), ('2021-06-14'),
  ('2021-07-05'), ('2021-07-20'), ('2021-08-07'), ('2021-08-16'), ('2021-10-18'), ('2021-11-01'), ('2021-11-15'), ('2021-12-08'), ('2021-12-25'),
  -- 2022 (Pascua: 17-04)
  ('2022-01-01'), ('2022-01-10'), ('2022-03-21'), ('2022-04-14'), ('2022-04-15'), ('2022-05-01'), ('2022-05-30'), ('2022-06-20'), ('2022-06-27'),
  ('2022-07-04'), ('2022-07-20'), ('2022-08-07'), ('2022-08-15'), ('2022-10-17'), ('2022-11-07'), ('2022-11-14'), ('2022-12-08'), ('2022-12-25'),
  -- 2023 (Pascua: 09-04)
  ('2023-01-01'), ('2023-01-09'), ('2023-03-20'), ('2023-04-06'), ('2023-04-07'), ('2023-05-01'), ('2023-05-22'), ('2023-06-12'), ('2023-06-19'),
  ('2023-07-03'), ('2023-07-20'), ('2023-08-07'), ('2023-08-21'), ('2023-10-16'), ('2023-11-06'), ('2023-11-13'), ('2023-12-08'), ('2023-12-25'),
  -- 2024 (Pascua: 31-03)
  ('2024-01-01'), ('2024-01-08'), ('2024-03-25'), ('2024-03-28'), ('2024-03-29'), ('2024-05-01'), ('2024-05-13'), ('2024-06-03'), ('2024-06-10'),
  ('2024-07-01'), ('2024-07-20'), ('2024-08-07'), ('2024-08-19'), ('2024-10-14'), ('2024-11-04'), ('2024-11-11'), ('2024-12-08'), ('2024-12-25'),
  -- 2025 (Pascua: 20-04)
  ('2025-01-01'), ('2025-01-06'), ('2025-03-24'), ('2025-04-17'), ('2025-04-18'), ('2025-05-01'), ('2025-06-02'), ('2025-06-23'), ('2025-06-30'),
  ('2025-07-20'), ('2025-08-07'), ('2025-08-18'), ('2025-10-13'), ('2025-11-03'), ('2025-11-17'), ('2025-12-08'), ('2025-12-25')
ON CONFLICT (fes_fecha) DO NOTHING;
-- Sábados y domingos tampoco son días hábiles: el código sólo salta las fechas de esta tabla.
INSERT INTO festivos (fes_fecha)
SELECT d::date FROM generate_series('2014-01-01'::date, '2026-12-31'::date, interval '1 day') AS d
WHERE extract(isodow FROM d) >= 6
ON CONFLICT (fes_fecha) DO NOTHING;

-- ===== Parámetros que el código lee por nombre =====
-- salarioMinimo<año>: salario mínimo mensual (2014 está en 01_generador.sql). 2008 a 2024: histórico de
-- Gerencie.com (gerencie.com/historico-del-salario-minimo-y-del-auxilio-de-transporte-en-colombia.html);
-- 2008 a 2025: tabla 2000-2025 de Economía con Edmer, 25-12-2024
-- (economiaconedmer.com/economiaenserio/12/25/1423-500-el-salario-minimo-de-2025/el_bolsillo/2024).
-- 2011: Decreto 4834 de 2010 modificado por el Decreto 033 de 2011; 2025: Decreto 1572 de 2024 (legicol.com).
INSERT INTO parametros (par_nombre, par_valor) VALUES
  ('salarioMinimo2008', '461500'), ('salarioMinimo2009', '496900'), ('salarioMinimo2010', '515000'),
  ('salarioMinimo2011', '535600'), ('salarioMinimo2012', '566700'), ('salarioMinimo2013', '589500'),
  ('salarioMinimo2015', '644350'), ('salarioMinimo2016', '689455'), ('salarioMinimo2017', '737717'),
  ('salarioMinimo2018', '781242'), ('salarioMinimo2019', '828116'), ('salarioMinimo2020', '877803'),
  ('salarioMinimo2021', '908526'), ('salarioMinimo2022', '1000000'), ('salarioMinimo2023', '1160000'),
  ('salarioMinimo2024', '1300000'), ('salarioMinimo2025', '1423500'),
  -- Mes (número) en que sube el salario mínimo.
  ('mesIncrementoSalarioMinimo', '1'),
  -- 'yyyy-MM': desde este periodo de salud el cotizante 34 no aporta a salud.
  ('fechaFinAporteSalud34', '2017-01'),
  -- 'true': se valida el número de horas laboradas (Resolución 5858 de 2016).
  ('validacionRes5858', 'true'),
  -- 'yyyy-MM-dd': antes de esta fecha el cotizante 33 no reporta ARL.
  ('periodoBeneficiarioPensional', '2019-01-01'),
  -- 'yyyyMM': desde este periodo de salud sólo aportan ESAP y Ministerio los aportantes de
  -- aportantes_validos_esap.
  ('noAportaESAP', '201901'),
  -- 'yyyy-MM': desde este periodo de pensión no se admite la planilla T.
  ('fechaInactivacionPlanillasT', '2019-01'),
  -- 'yyyy-MM': inicio de la exoneración de aportes de salud de la Ley 1607 de 2012.
  ('PerInicioExoneradoParafSaludLey1607', '2014-01'),
  -- Salarios mínimos de IBC por debajo de los cuales un independiente puede usar planilla asistida.
  ('DecretoSalario', '2'),
  -- 'yyyy-MM': último periodo con tope de IBC de 20 salarios mínimos (luego 25, Ley 797 de 2003).
  ('periodoTopeMaximo20SMLV', '2002-12'),
  -- 'yyyy-MM': desde este periodo los independientes pagan mes vencido.
  ('periodoInicioMesVencidoIndependientes', '2018-10'),
  -- Administradora del régimen de prima media.
  ('primaMedia', '25-14');

-- ===== Homologación con los archivos de salida =====
-- Posición (desde 1) de cada campo en el archivo de salida de cada tipo de archivo (TipoArchivo);
-- la llave es id_campo seguido del código del archivo. Validador busca primero el archivo de la
-- línea y luego 'T' (totales), que aquí copia el diseño de entrada de los registros 1, 2, 12 y 13.
CREATE TABLE mologacion_estructura_archivos_salida (
  id_campo      varchar(10) NOT NULL,
  tipo_archivo  varchar(10) NOT NULL,
  longitud      integer NOT NULL,
  pos_inicial   integer NOT NULL,
  pos_final     integer NOT NULL,
  tipo          varchar(1) NOT NULL,
  descripcion   varchar(100) NOT NULL,
  PRIMARY KEY (id_campo, tipo_archivo)
);
INSERT INTO mologacion_estructura_archivos_salida
SELECT id_campo, 'T', pos_final - pos_inicial, pos_inicial + 1, pos_final, tipo_campo, nombre
FROM estructura_archivo;

-- ===== Por aportante y por planilla =====
-- Aportantes Pyme (Ley 590 de 2000) con su fecha de inicio de actividades y de instalación.
CREATE TABLE registrados_pymes (
  tipo_ide                  varchar(2) NOT NULL,
  numero_ide                varchar(16) NOT NULL,
  sucursal                  varchar(10) NOT NULL,
  fecha_inicio_actividades  date,
  fecinst                   date,
  PRIMARY KEY (tipo_ide, numero_ide, sucursal)
);

-- Cargue de la UGPP: aportantes que pueden pagar planilla X, con la planilla asociada y sus
-- periodos ('yyyy-MM').
CREATE TABLE aportantes_validos_planilla_x (
  tipo_ide              varchar(2) NOT NULL,
  num_ide               varchar(16) NOT NULL,
  planilla_asc          varchar(10) NOT NULL,
  fecha_pago_asc        date,
  periodo_salud         varchar(7) NOT NULL,
  periodo_pension       varchar(7) NOT NULL,
  porcentaje_beneficio  double precision
);

-- Aportantes que desde noAportaESAP siguen aportando a ESAP y Ministerio de Educación.
CREATE TABLE aportantes_validos_esap (
  tipo_ide  varchar(2) NOT NULL,
  num_ide   varchar(16) NOT NULL,
  PRIMARY KEY (tipo_ide, num_ide)
);

-- Campo errado de una línea de detalle: con las reglas de coherencia (02_reglas_ic.sql), la
-- etiqueta del primer campo cuyo valor no puede ir con el tipo de cotizante (subtipo, extranjero
-- no obligado a pensión, colombiano en el exterior y, si tienen reglas, las marcas de novedad y
-- de corrección), o '' si todos pueden. Un campo sin reglas con el tipo de cotizante no se
-- restringe. Las dos marcas de extranjero y exterior valen 'X' o ' ', como las lee la línea.
CREATE FUNCTION validar_campo_errado_icommons(tipo_cotizante varchar, subtipo_cotizante varchar,
    extranjero varchar, exterior varchar, ing varchar, ret varchar, tde varchar, tae varchar, tdp varchar,
    tap varchar, vsp varchar, correccion varchar, vst varchar, sln varchar, ige varchar, lma varchar,
    vac varchar, avp varchar, vct varchar)
RETURNS varchar AS $$
  SELECT coalesce((
    SELECT c.etiqueta
    FROM unnest(ARRAY['SUBTIPO_COTIZANTE', 'EXTRANJERO_NO_PENSION', 'RESIDENTE_EXTERIOR', 'NOVEDAD_ING',
                      'NOVEDAD_RET', 'NOVEDAD_TDE', 'NOVEDAD_TAE', 'NOVEDAD_TDP', 'NOVEDAD_TAP', 'NOVEDAD_VSP',
                      'CORRECCION', 'NOVEDAD_VST', 'NOVEDAD_SLN', 'NOVEDAD_IGE', 'NOVEDAD_LMA', 'NOVEDAD_VAC',
                      'NOVEDAD_AVP', 'NOVEDAD_VCT']::varchar[],
                ARRAY[subtipo_cotizante, CASE WHEN extranjero = 'X' THEN 'X' ELSE ' ' END,
                      CASE WHEN exterior = 'X' THEN 'X' ELSE ' ' END, ing, ret, tde, tae, tdp, tap, vsp, correccion,
                      vst, sln, ige, lma, vac, avp, vct]) WITH ORDINALITY AS c(etiqueta, valor, orden)
    WHERE EXISTS (SELECT 1 FROM ic2_reg_regla_validacion r
                  JOIN ic2_valor_campo a ON a.id IN (r.valor1_id, r.valor2_id)
                  JOIN ic2_campo ca ON ca.id = a.campo_id AND ca.etiqueta = 'TIPO_COTIZANTE'
                  JOIN ic2_valor_campo b ON b.id IN (r.valor1_id, r.valor2_id) AND b.id <> a.id
                  JOIN ic2_campo cb ON cb.id = b.campo_id AND cb.etiqueta = c.etiqueta)
      AND NOT EXISTS (SELECT 1 FROM ic2_reg_regla_validacion r
                  JOIN ic2_valor_campo a ON a.id IN (r.valor1_id, r.valor2_id) AND a.vc_valor = tipo_cotizante
                  JOIN ic2_campo ca ON ca.id = a.campo_id AND ca.etiqueta = 'TIPO_COTIZANTE'
                  JOIN ic2_valor_campo b ON b.id IN (r.valor1_id, r.valor2_id) AND b.id <> a.id
                       AND b.vc_valor = c.valor
                  JOIN ic2_campo cb ON cb.id = b.campo_id AND cb.etiqueta = c.etiqueta)
    ORDER BY c.orden
    LIMIT 1), '')
$$ LANGUAGE sql STABLE;

-- ===== Datos de los periodos recientes (salario mínimo, festivos y tasas hasta hoy) =====
-- Salario mínimo de 2026: Decreto 1469 de 2025 (Diario Oficial 53.350 del 29-12-2025), que el
-- Decreto 0159 del 19-02-2026 mantuvo en $1.750.905 tras la suspensión provisional del primero.
INSERT INTO parametros (par_nombre, par_valor) VALUES ('salarioMinimo2026', '1750905');

-- Festivos de Colombia de 2026 y 2027: fijos, los que la Ley 51 de 1983 traslada al lunes
-- siguiente (6-ene, 19-mar, 29-jun, 15-ago, 12-oct, 1-nov, 11-nov) y los que siguen a la Pascua
-- (5-04-2026 y 28-03-2027): Jueves y Viernes Santo y, trasladados al lunes, Ascensión, Corpus
-- Christi y Sagrado Corazón. 2026 coincide con el calendario publicado por El Colombiano
-- (11-09-2025) y Kienyke (01-01-2026); 2027, de enero a junio, con el de elrinconcolombiano.com.
INSERT INTO festivos (fes_fecha) VALUES
  -- 2026
  ('2026-01-01'), ('2026-01-12'), ('2026-03-23'), ('2026-04-02'), ('2026-04-03'), ('2026-05-01'), ('2026-05-18'), ('2026-06-08'), ('2026-06-15'),
  ('2026-06-29'), ('2026-07-20'), ('2026-08-07'), ('2026-08-17'), ('2026-10-12'), ('2026-11-02'), ('2026-11-16'), ('2026-12-08'), ('2026-12-25'),
  -- 2027
  ('2027-01-01'), ('2027-01-11'), ('2027-03-22'), ('2027-03-25'), ('2027-03-26'), ('2027-05-01'), ('2027-05-10'), ('2027-05-31'), ('2027-06-07'),
  ('2027-07-05'), ('2027-07-20'), ('2027-08-07'), ('2027-08-16'), ('2027-10-18'), ('2027-11-01'), ('2027-11-15'), ('2027-12-08'), ('2027-12-25')
ON CONFLICT (fes_fecha) DO NOTHING;
-- Sábados y domingos de 2027 (los de 2014 a 2026 están arriba).
INSERT INTO festivos (fes_fecha)
SELECT d::date FROM generate_series('2027-01-01'::date, '2027-12-31'::date, interval '1 day') AS d
WHERE extract(isodow FROM d) >= 6
ON CONFLICT (fes_fecha) DO NOTHING;

-- Tasa de usura de los créditos de consumo y ordinario (1,5 veces el interés bancario corriente
-- que certifica la Superintendencia Financiera cada mes, art. 884 del Código de Comercio), la misma
-- serie que las filas de 2017 a 2019, tomada de las notas de prensa que citan cada certificación.
-- Los meses sin fuente encontrada no tienen fila (ver README).
INSERT INTO porcentajes_intereses (fecha_inicio, fecha_fin, numero_dias, tasa_anual)
SELECT t.mes, (t.mes + interval '1 month - 1 day')::date, (t.mes + interval '1 month')::date - t.mes, t.tasa
FROM (VALUES
  (date '2020-01-01', 0.2816), -- Bluradio, ene-2020: 'la de este mes de 28.16%' (bluradio.com/economia/empezo-a-subir-tasa-de-usura-para-febrero-en-colombia-sera-de-28-59-efectivo-anual)
  ('2020-02-01', 0.2859), -- Bluradio, ene-2020 (misma nota)
  ('2020-04-01', 0.2804), -- Semana, abr-2020: mayo 27,29 % baja 75 pb frente a 28,04 % (semana.com/amp/tasa-de-usura-para-mayo-de-2020/81047/)
  ('2020-05-01', 0.2729), -- Semana, abr-2020 (misma nota)
  ('2020-06-01', 0.2718), -- La República, jun-2020: julio igual a junio, 27,18 % (larepublica.co/finanzas/la-tasa-de-usura-para-julio-no-presentara-modificaciones-y-continuara-en-2718-3024728)
  ('2020-07-01', 0.2718), -- La República, jun-2020 (misma nota)
  ('2020-08-01', 0.2744), -- El Espectador, ago-2020, Res. SFC 0769 de 2020 (elespectador.com/economia/cuanto-es-lo-maximo-que-podran-cobrarle-por-un-credito-en-septiembre-article)
  ('2020-09-01', 0.2753), -- El Espectador, ago-2020, Res. SFC 0769 de 2020 (misma nota)
  ('2020-10-01', 0.2714), -- Semana, sep-2020 (semana.com/amp/economia/articulo/si-un-banco-le-cobra-en-un-credito-mas-del-2714-es-usurero/202000)
  ('2020-11-01', 0.2676), -- El Universal, nov-2020: diciembre 26,19 %, noviembre 26,76 % (eluniversal.com.co/economica/tasa-de-usura-para-diciembre-se-redujo-57-puntos-basicos-y-se-ubico-en-2619-GN3861594)
  ('2020-12-01', 0.2619), -- El Universal, nov-2020 (misma nota)
  ('2021-01-01', 0.2598), -- El Tiempo, dic-2020 (eltiempo.com/economia/sector-financiero/conozca-la-tasa-de-usura-que-regira-a-partir-del-primero-de-enero-del-2021-557882)
  ('2021-02-01', 0.2631), -- La República, 29-01-2021 (larepublica.co/finanzas/tasa-de-usura-para-febrero-subio-33-puntos-basicos-y-se-ubico-en-un-nivel-de-26-31-3118106)
  ('2021-09-01', 0.2579), -- La Voz de Yopal, sep-2021: octubre baja 17 pb frente a septiembre, 25,79 % (lavozdeyopal.co/en-octubre-los-bancos-podran-cobrar-un-interes-maximo-de-25-62)
  ('2021-10-01', 0.2562), -- La Voz de Yopal, sep-2021, Res. SFC 1095 de 2021: IBC 17,08 % x 1,5 (misma nota)
  ('2021-11-01', 0.2591), -- La Voz de Yopal, feb-2022: IBC de noviembre 17,27 % x 1,5 (lavozdeyopal.co/bancos-podran-cobrar-mas-intereses-desde-marzo-la-tasa-de-usura-subio)
  ('2021-12-01', 0.2619), -- La Voz de Yopal, feb-2022: IBC de diciembre 17,46 % x 1,5 (misma nota)
  ('2022-01-01', 0.2649), -- La Voz de Yopal, feb-2022: enero sube 30 pb sobre diciembre (misma nota)
  ('2022-02-01', 0.2745), -- La Voz de Yopal, feb-2022 (misma nota)
  ('2022-03-01', 0.2771), -- La Voz de Yopal, feb-2022 (misma nota)
  ('2022-06-01', 0.3060), -- El Nuevo Siglo, may-2024: 'junio de 2022, cuando se encontró en 30,6 %' (elnuevosiglo.com.co/economia/tasa-de-usura-sigue-la-baja-para-junio-sera-del-3084)
  ('2022-07-01', 0.3192), -- El País, 2022: agosto 33,32 %, 140 pb sobre julio (31,92 %) (elpais.com.co/amp/economia/tasa-de-usura-para-agosto-sera-de-33-32-con-alza-de-140-puntos-basicos.html)
  ('2022-08-01', 0.3332), -- 724 Noticias, 01-09-2022: septiembre 35,25 %, 193 pb más que agosto (724noticias.com.co/2022/09/01/tasa-de-usura-para-septiembre-sera-del-3525-en-tarjetas-de-credito/)
  ('2022-09-01', 0.3525), -- 724 Noticias, 01-09-2022 (misma nota)
  ('2022-10-01', 0.3692), -- Valora Analitik, 28-10-2022: noviembre 38,67 %, 175 pb sobre octubre (36,92 %) (valoraanalitik.com/2022/10/28/tasa-de-usura-para-noviembre-en-colombia-aumenta-al-3867/)
  ('2022-11-01', 0.3867), -- Noticias RCN, oct-2023: 'noviembre de 2022, que era de 38,67 %' (noticiasrcn.com/economia/tasa-de-usura-para-noviembre-cayo-en-colombia-457282)
  ('2022-12-01', 0.4146), -- Radio Santa Fe, 30-12-2022, Res. SFC 1068 de 2022 (radiosantafe.com/2022/12/30/tasa-de-usura-sube-a-4126-en-este-enero-de-2023-en-colombia)
  ('2023-01-01', 0.4326), -- Radio Santa Fe, 30-12-2022, Res. SFC 1068 de 2022 (misma nota)
  ('2023-02-01', 0.4527), -- Portafolio, feb-2023 (portafolio.co/economia/finanzas/tasa-de-ususra-en-colombia-llega-al-46-26-para-marzo-579003)
  ('2023-03-01', 0.4626), -- Portafolio, feb-2023 (misma nota)
  ('2023-04-01', 0.4709), -- Portafolio, mar-2023 (portafolio.co/economia/finanzas/tarjetas-de-credito-por-que-si-los-intereses-bajaron-la-tasa-de-usura-subio-580683)
  ('2023-05-01', 0.4541), -- Ámbito Jurídico, 01-06-2023 (ambitojuridico.com/noticias/general/financiero-cambiario-y-seguros/superfinanciera-anuncio-tasa-de-usura-para-junio)
  ('2023-06-01', 0.4464), -- Ámbito Jurídico, 01-06-2023 (misma nota)
  ('2023-07-01', 0.4404), -- El Tiempo, jul-2023 (eltiempo.com/economia/finanzas-personales/tasas-de-usura-en-julio-de-2023-bajaron-en-colombia-cerca-de-60-puntos-basicos-788570)
  ('2023-09-01', 0.4205), -- Noticias RCN, 2023: octubre 39,80 %, 225 pb bajo la anterior (42,05 %) (noticiasrcn.com/economia/como-quedo-la-tasa-de-usura-para-octubre-en-colombia-454842)
  ('2023-10-01', 0.3980), -- Noticias RCN, oct-2023 (noticiasrcn.com/economia/tasa-de-usura-para-noviembre-cayo-en-colombia-457282)
  ('2023-11-01', 0.3828), -- Noticias RCN, oct-2023 (misma nota)
  ('2024-01-01', 0.3498), -- Tyba, 2024 (tyba.com.co/blog/tasa-de-usura-vigente/); Heliconia Radio, Res. SFC 0150 de 2024
  ('2024-02-01', 0.3497), -- Heliconia Radio, Res. SFC 0150 de 2024 (heliconiaradio.com/?p=49965)
  ('2024-03-01', 0.3330), -- Tyba, 2024 (tyba.com.co/blog/tasa-de-usura-vigente/)
  ('2024-04-01', 0.3309), -- Tyba, 2024 (misma nota); Las2orillas (las2orillas.co/?p=850619)
  ('2024-05-01', 0.3153), -- Tyba, 2024 (misma nota)
  ('2024-06-01', 0.3084), -- El Nuevo Siglo, may-2024 (elnuevosiglo.com.co/economia/tasa-de-usura-sigue-la-baja-para-junio-sera-del-3084)
  ('2024-07-01', 0.2949), -- La Razón (larazon.co/nacion/tasa-de-usura-baja-a-2949-en-julio-la-mas-baja-desde-mayo-de-2022-superfinanciera/); IBC de julio 19,66 % x 1,5 según El Nuevo Siglo
  ('2024-08-01', 0.2921), -- El Nuevo Siglo, jul-2024 (elnuevosiglo.com.co/economia/buenas-noticias-para-el-bolsillo-tasa-de-usura-para-agosto-sera-de-2921)
  ('2024-09-01', 0.2884), -- Cesla / Portafolio, sep-2024 (cesla.com/detalle-noticias-de-colombia.php?Id=47187)
  ('2024-10-01', 0.2817), -- Cesla / Portafolio, sep-2024 (misma nota)
  ('2024-11-01', 0.2790), -- El Colombiano, 29-11-2024: diciembre 26,39 %, 151 pb bajo noviembre (27,90 %) (elcolombiano.com/negocios/tasa-de-usura-colombia-diciembre-2024-como-quedo-DL25954520)
  ('2024-12-01', 0.2639), -- Valora Analitik, dic-2024 (valoraanalitik.com/baja-tasa-de-usura-en-colombia-para-enero-la-que-mas-cayo-fue-la-de-credito-rural)
  ('2025-01-01', 0.2489), -- Valora Analitik, dic-2024 (misma nota)
  ('2025-02-01', 0.2630), -- Revista COP, 01-03-2025 (revistacop.com/2025/03/01/tasa-de-usura-baja-a-2492-en-marzo-y-abarata-creditos-en-colombia)
  ('2025-03-01', 0.2492), -- Revista COP, 01-03-2025, Res. SFC 0352 de 2025 (misma nota)
  ('2025-04-01', 0.2562), -- Valora Analitik, mar-2025 (valoraanalitik.com/tasa-de-usura-en-abril-sorprendio-a-usuarios-de-tarjetas-de-credito-asi-quedo-nuevo-tope)
  ('2025-05-01', 0.2597), -- La FM, abr-2025, Res. SFC 0837 de 2025 (lafm.com.co/economia/comprar-a-credito-sera-mas-costoso-en-mayo-tasa-25-97-368215)
  ('2025-06-01', 0.2555), -- Nación Paisa, jun-2025 (nacionpaisa.com/?p=50540)
  ('2025-07-01', 0.2478), -- Nación Paisa, jun-2025, Res. SFC 1254 de 2025 (misma nota)
  ('2025-08-01', 0.2517), -- El País, 31-07-2025, Res. SFC 1490 de 2025 (elpais.com.co/amp/economia/usar-la-tarjeta-de-credito-saldra-mas-caro-en-agosto-tras-aumento-de-la-tasa-de-usura-le-explicamos-3113.html)
  ('2025-09-01', 0.2501), -- Valora Analitik, 29-08-2025 (valoraanalitik.com/tasa-de-usura-bajara-en-septiembre-solo-para-los-creditos-de-consumo-otras-modalidades-suben/)
  ('2025-10-01', 0.2436), -- El Espectador, sep-2025 (elespectador.com/economia/nueva-tasa-de-usura-en-octubre-estos-son-los-intereses-limite-en-colombia/)
  ('2025-11-01', 0.2499), -- Valora Analitik, oct-2025 (valoraanalitik.com/tasa-de-usura-para-creditos-de-consumo-sube-en-colombia-por-primera-vez-en-tres-meses/)
  ('2025-12-01', 0.2502), -- Infobae, 29-11-2025, Res. SFC 2134 de 2025 (infobae.com/colombia/2025/11/29/si-piensa-usar-su-tarjeta-de-credito-en-diciembre-tenga-en-cuenta-que-la-superintendencia-financiera-aumento-la-tasa-de-usura/)
  ('2026-01-01', 0.2436), -- Valora Analitik, 26-12-2025 (valoraanalitik.com/baja-tasa-de-usura-para-creditos-de-consumo-en-enero-de-2026-en-colombia/)
  ('2026-02-01', 0.2523), -- Valora Analitik, ene-2026 (valoraanalitik.com/sube-la-tasa-de-usura-para-creditos-de-consumo-y-otros-en-febrero-de-2026-en-colombia/)
  ('2026-03-01', 0.2552) -- El Espectador, 03-03-2026, Res. SFC 0405 de 2026 (elespectador.com/economia/finanzas-personales/estos-son-los-topes-para-la-tasa-de-usura-y-el-interes-bancario-en-marzo-de-2026/)
) AS t(mes, tasa);
