-- Filas que sólo leen las pruebas (EstructuraArchivoExcelTest): completan
-- src/main/resources/db/09_excel.sql y se cargan después de todos los archivos de
-- src/main/resources/db/.

-- Planilla E pagada (estado 2) de 2019-03 del aportante NI 900500600, sucursal 01: la que
-- obtenerUltimaPlanillaPaga combina con un libro N de ese periodo.
INSERT INTO cabeza_planilla (cab_num_planilla, cab_tipo_ide, cab_num_ide, cab_dv_num_ide, cab_sucursal,
  cab_razon_social, cab_per_pension_ano, cab_per_pension_mes, cab_per_salud_ano, cab_per_salud_mes,
  cab_tipo_planilla, cab_forma_pres, cab_fecha_pago, cab_cod_arp, cab_estado)
VALUES ('9000000601', 'NI', '900500600', '3', '01', 'COMERCIAL EXCEL SAS', '2019', '03', '2019', '04', 'E', 'U',
  '2019-04-10', '14-28', 2);
INSERT INTO liquidacion_detallada (liq_num_planilla, liq_tipo_ide_aport, liq_num_ide_aport, liq_sucursal,
  liq_tipoide, liq_numide, liq_tipo_cot, liq_subtipo_cot, liq_coddepa, liq_codmuni, liq_prim_apell, liq_seg_apell,
  liq_prim_nomb, liq_seg_nomb, liq_nov_irp, liq_cod_adm_afp, liq_cod_adm_eps, liq_cod_adm_cajcomp, liq_cod_adm_arp,
  liq_dias_cot_pen, liq_dias_cot_sal, liq_dias_cot_arp, liq_dias_cot_ccf, liq_sal_bas, liq_ibc_pen, liq_ibc_sal,
  liq_ibc_arp, liq_ibc_cajcomp, liq_ibc_sena, liq_tarifa_pen, liq_cot_obl_pen, liq_total_cot_pen, liq_tarifa_sal,
  liq_cot_obl_sal, liq_ct_tarifa, liq_ct_codct, liq_cot_obl_ries, liq_tarifa_ccf, liq_aporte_ccf, liq_clase_riesgo,
  liq_tipo_planilla, liq_ano_pension, liq_mes_pension, liq_estado) VALUES
  ('9000000601', 'NI', '900500600', '01', 'CC', '79000201', '01', 0, 11, 1, 'ROJAS', 'DIAZ', 'PEDRO', 'LUIS', 0,
   '230301', 'EPS005', 'CCF06', '14-28', 30, 30, 30, 30, 1200000, 1200000, 1200000, 1200000, 1200000, 0,
   0.16, 192000, 192000, 0.04, 48000, 0.00522, 1, 6300, 0.04, 48000, 1, 'E', '2019', '03', 2),
  ('9000000601', 'NI', '900500600', '01', 'CC', '79000202', '01', 0, 11, 1, 'LOPEZ', '', 'MARIA', '', 0,
   '25-14', 'EPS008', 'CCF06', '14-28', 30, 30, 30, 30, 900000, 900000, 900000, 900000, 900000, 0,
   0.16, 144000, 144000, 0.04, 36000, 0.00522, 1, 4700, 0.04, 36000, 1, 'E', '2019', '03', 2);

-- Línea de un beneficiario de UPC adicional (cotizante 40, pasaporte AB123456) en la planilla pagada
-- 9000000601 del aportante NI 900500600: un libro N con su documento toma de ella el valor de la
-- UPC adicional (2-56).
INSERT INTO liquidacion_detallada (liq_num_planilla, liq_tipo_ide_aport, liq_num_ide_aport, liq_sucursal,
  liq_tipoide, liq_numide, liq_tipo_cot, liq_subtipo_cot, liq_coddepa, liq_codmuni, liq_prim_apell, liq_seg_apell,
  liq_prim_nomb, liq_seg_nomb, liq_nov_irp, liq_cod_adm_eps, liq_dias_cot_pen, liq_dias_cot_sal, liq_dias_cot_arp,
  liq_dias_cot_ccf, liq_sal_bas, liq_ibc_sal, liq_tarifa_sal, liq_cot_obl_sal, liq_valor_upc_adic, liq_tipo_planilla,
  liq_ano_pension, liq_mes_pension, liq_estado) VALUES
  ('9000000601', 'NI', '900500600', '01', 'PA', 'AB123456', '40', 0, 11, 1, 'SMITH', '', 'JOHN', '', 0,
   'EPS005', 0, 30, 0, 0, 0, 0, 0, 0, 35000, 'E', '2019', '03', 2);

-- Dos cotizantes de 15 días en la planilla pagada 9000000601: CC 79000211 con una línea sin novedades
-- y otra con ingreso, y CC 79000212 con una línea. Un libro N con una fila de 15 días por cotizante
-- coincide con la línea sin novedades de cada uno; la de ingreso sale como línea C que falta.
INSERT INTO liquidacion_detallada (liq_num_planilla, liq_tipo_ide_aport, liq_num_ide_aport, liq_sucursal,
  liq_tipoide, liq_numide, liq_tipo_cot, liq_subtipo_cot, liq_coddepa, liq_codmuni, liq_prim_apell, liq_seg_apell,
  liq_prim_nomb, liq_seg_nomb, liq_nov_ing, liq_nov_irp, liq_cod_adm_afp, liq_cod_adm_eps, liq_cod_adm_cajcomp,
  liq_cod_adm_arp, liq_dias_cot_pen, liq_dias_cot_sal, liq_dias_cot_arp, liq_dias_cot_ccf, liq_sal_bas, liq_ibc_pen,
  liq_ibc_sal, liq_ibc_arp, liq_ibc_cajcomp, liq_ibc_sena, liq_tarifa_pen, liq_cot_obl_pen, liq_total_cot_pen,
  liq_tarifa_sal, liq_cot_obl_sal, liq_ct_tarifa, liq_ct_codct, liq_cot_obl_ries, liq_tarifa_ccf, liq_aporte_ccf,
  liq_clase_riesgo, liq_tipo_planilla, liq_ano_pension, liq_mes_pension, liq_estado) VALUES
  ('9000000601', 'NI', '900500600', '01', 'CC', '79000211', '01', 0, 11, 1, 'MORA', '', 'ANA', '', NULL, 0,
   '230301', 'EPS005', 'CCF06', '14-28', 15, 15, 15, 15, 600000, 600000, 600000, 600000, 600000, 0,
   0.16, 96000, 96000, 0.04, 24000, 0.00522, 1, 3200, 0.04, 24000, 1, 'E', '2019', '03', 2),
  ('9000000601', 'NI', '900500600', '01', 'CC', '79000211', '01', 0, 11, 1, 'MORA', '', 'ANA', '', 'X', 0,
   '230301', 'EPS005', 'CCF06', '14-28', 15, 15, 15, 15, 600000, 600000, 600000, 600000, 600000, 0,
   0.16, 96000, 96000, 0.04, 24000, 0.00522, 1, 3200, 0.04, 24000, 1, 'E', '2019', '03', 2),
  ('9000000601', 'NI', '900500600', '01', 'CC', '79000212', '01', 0, 11, 1, 'VEGA', '', 'LUIS', '', NULL, 0,
   '230301', 'EPS005', 'CCF06', '14-28', 15, 15, 15, 15, 600000, 600000, 600000, 600000, 600000, 0,
   0.16, 96000, 96000, 0.04, 24000, 0.00522, 1, 3200, 0.04, 24000, 1, 'E', '2019', '03', 2);
